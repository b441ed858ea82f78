package com.selderia.mobile.launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.installPhoneRingtone
import com.selderia.standin.StandInServer
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as its users would here: the backend stand-in (stubs/backend) on this machine, unless
 * -Dselderia.base_url already points at one, then MainActivity under Robolectric through MyApplication and the
 * app's own DI graph. Prints the text the first screen shows and saves it as target/launcher/first-screen.png.
 * Run: mvn -B -q test -Dtest=AppLauncher (not a test of a job; surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val standIn = object : ExternalResource() {
        var server: StandInServer? = null
        override fun before() {
            if (System.getProperty("selderia.base_url") == null) server = StandInServer.startForTests()
            installPhoneRingtone(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        }
        override fun after() { server?.stop() }
    }
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(app)

    @Test
    fun start() {
        app.waitForIdle()
        Thread.sleep(1_000)
        app.waitForIdle()
        val root = app.onRoot(useUnmergedTree = true).fetchSemanticsNode()
        println("First screen of ${app.activity.javaClass.simpleName}:")
        texts(root).filter { it.isNotBlank() }.forEach { println("  $it") }
        try {
            val file = File(System.getProperty("launcher.out", "target/launcher"), "first-screen.png")
            file.parentFile.mkdirs()
            val view = app.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("No screenshot: Robolectric can't draw here (${e.message})")
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) +
            node.children.flatMap { texts(it) }
}
