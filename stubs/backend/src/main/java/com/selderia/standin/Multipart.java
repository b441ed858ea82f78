// Stand-in for the app's backend (not the real service): a small multipart/form-data reader for uploads.
package com.selderia.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Multipart {
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    final List<Part> parts = new ArrayList<>();

    Part field(String name) {
        for (Part p : parts) if (name.equals(p.name)) return p;
        return null;
    }

    String text(String name) {
        Part p = field(name);
        return p == null ? null : p.text();
    }

    List<Part> files() {
        List<Part> out = new ArrayList<>();
        for (Part p : parts) if (p.filename != null) out.add(p);
        return out;
    }

    static Multipart parse(String contentType, byte[] body) {
        Multipart m = new Multipart();
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return m;
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) boundary = piece.substring(9).replace("\"", "");
        }
        if (boundary == null) return m;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            // Only two bytes are skipped after each delimiter, without checking that they are
            // CRLF; the multipart format also allows spaces or tabs before that line break, and
            // those are not skipped here.
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            Part p = new Part();
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            p.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            m.parts.add(p);
            pos = next;
        }
        return m;
    }

    private static String attr(String line, String key) {
        int i = 0;
        while (true) {
            // Only quoted parameter values are found. A Content-Disposition that gives name=field
            // without quotes yields null here, although the header's grammar also allows unquoted
            // tokens. A backslash-escaped quote inside a value also ends the value at that quote.
            i = line.indexOf(key + "=\"", i);
            if (i < 0) return null;
            char before = i == 0 ? ' ' : line.charAt(i - 1);
            if (before == ' ' || before == ';') {
                int s = i + key.length() + 2;
                int e = line.indexOf('"', s);
                return e < 0 ? line.substring(s) : line.substring(s, e);
            }
            i += key.length();
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
