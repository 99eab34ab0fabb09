package com.allelia.weather.radar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.io.File

/**
 * The start: Robolectric creates the application of the manifest, then this starts the activity named by
 * -Dactivity with the extras of -Dextras, lets the main looper run, prints the text of the visible views
 * and writes a PNG of the window to -Dpng. Its name matches none of surefire's test patterns, so
 * `mvn test` leaves it out; run it with
 *   mvn -q test -Dtest=StartApp -Dactivity=<class> [-Dextras="name=text,name:int=1,name:bool=true"] [-Dpng=file]
 * -Dtaps="btnContinue,App drawer" then taps views in turn (a touch at the centre of each, named by id, text or
 * content description).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test fun start() {
        // the host's part that Robolectric leaves out: the manifest's startup provider (WorkManager's initializer)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.omni.weather.launcher.androidx-startup")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("application: ${app.javaClass.name}")
        // With no -Dactivity, or a blank one, the run ends once the application is up, and nothing
        // is drawn.
        val name = System.getProperty("activity")?.takeIf { it.isNotBlank() } ?: return
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        val intent = Intent(app, cls)
        // Entries without '=' are skipped, and limit 2 lets a value hold '='. "scroll:int=7" puts
        // the Int 7 under "scroll". An unknown suffix stores the whole key, colon included, as
        // text. A value that doesn't parse throws, and any bool text other than "true" gives
        // false.
        System.getProperty("extras")?.split(',')?.filter { '=' in it }?.forEach { pair ->
            val (key, value) = pair.split('=', limit = 2)
            when (key.substringAfter(':', "")) {
                "int" -> intent.putExtra(key.substringBefore(':'), value.toInt())
                "long" -> intent.putExtra(key.substringBefore(':'), value.toLong())
                "double" -> intent.putExtra(key.substringBefore(':'), value.toDouble())
                "bool" -> intent.putExtra(key.substringBefore(':'), value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        // frames come only as the clock moves, so that an endless animation can't hold the looper
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // 3 s on the screen's clock and in real time, for answers that come from other threads
        // (Compose state written on those threads reaches the screen once the snapshot is applied)
        fun settle() = repeat((System.getProperty("wait") ?: "30").toInt()) {
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        settle()
        val root = activity.window.decorView
        System.getProperty("taps")?.split(',')?.filter { it.isNotBlank() }?.forEach { name ->
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            // Depth first, and only shown views. A matching parent is taken before its children.
            fun find(v: View): View? = if (v.isShown && ((id != 0 && v.id == id) || name == v.contentDescription?.toString()
                    || name == (v as? TextView)?.text?.toString())) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val view = find(root) ?: error("no view $name")
            // a touch at the view's centre, given to the window: it reaches whatever is drawn there
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            // These are window coordinates, given to the decor view, so whatever is drawn on top
            // at that point gets the touch.
            val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
            val down = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            // The up comes 50 ms after the down, so it counts as a tap, not a long press.
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
            settle()
        }
        dump(root)
        // createBitmap throws on a zero size, which a window that never laid out would have.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("png")?.takeIf { it.isNotBlank() } ?: "target/screenshots/app.png")
        // The default path's directory may not exist yet.
        out.absoluteFile.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} (${root.width}x${root.height})")
    }

    /**
     * Hidden subtrees are skipped whole. Texts print parent first, in child order.
     */
    private fun dump(v: View) {
        if (v.visibility != View.VISIBLE) return
        (v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { println(it) }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i))
    }
}
