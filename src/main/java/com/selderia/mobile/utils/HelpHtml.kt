/*
 * Holds a fixed HTML help page as a Kotlin string and returns it through a property and a
 * function. The page shows a heading and a short note. An inline script sets a global chat widget
 * configuration object, and then the widget script loads asynchronously from an external host, so
 * the configuration is already defined when that script runs.
 */
package com.selderia.mobile.utils

/**
 * Raw string, so the markup's quotes and line breaks need no escaping; it holds no dollar
 * templates, so Kotlin substitutes nothing into it.
 */
private val YOBI_HELP_HTML_STRING = """<!DOCTYPE html>
<html lang="en">
  <head>
    <meta charset="UTF-8" />
    <meta name="viewport" content="width=device-width, initial-scale=1.0" />
    <title>Acme help</title>
    <link rel="stylesheet" href="style.css" />
    <style>
      body {
        font-family: "Inter";
        margin: 20px;
      }

      h1 {
        margin: 0;
        font-size: 42px;
        font-weight:  700;
        line-height: normal;
        font-style: normal;
      }
      p {
        color: #999;
        font-size: 22px;
        font-weight: 300;
        line-height: 1.2;
      }
    </style>
    <script>
      window.Papercups = {
        config: {
          token: "YOUR_PAPERCUPS_TOKEN",
          inbox: "YOUR_PAPERCUPS_INBOX_ID",
          title: "Welcome to acme",
          subtitle: "Ask us anything in the chat window below 😊",
          primaryColor: "#6979f8",
          iframeUrlOverride: "https://chat-widget-demo.example",
          newMessagePlaceholder: "Start typing...",
          showAgentAvailability: false,
          agentAvailableText: "We're online right now!",
          agentUnavailableText: "We're away at the moment.",
          requireEmailUpfront: true,
          iconVariant: "outlined",
          baseUrl: "https://chat-widget.example",
          defaultIsOpen: true
        },
      };
      </script>
      <script
        type="text/javascript"
        async
        defer
        src="https://chat-widget.example/widget.js"
      ></script>
  </head>
  <body>
    <h1>Welcome <br> to our help page</h1>
    <h1></h1>
    <p>please wait for the chat bubble to appear below and chat with our great customer support team.</p>
  </body>
</html>"""

/**
 * The custom getter returns the same private string on every read.
 */
val yobiHelpHtml: String
    get() = YOBI_HELP_HTML_STRING

/** The in-app help page's HTML (the help/chat widget page), as the help route calls it. */
fun getHelpHtml(): String = yobiHelpHtml
