// The start command's host (README): Robolectric stands in for the device. It starts the local servers
// (LocalHost), launches MainActivity as a launcher would, lets it settle, and writes what the screen
// shows to target/screen.png. Run with: mvn -B -Pstubs test -Dtest=StartApp
package com.example.stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        LocalHost(ApplicationProvider.getApplicationContext()).use {
            // The screen is captured after one idle of the main looper, which runs only tasks
            // already due, so delayed posts are not waited for as they would be on a device.
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                ShadowLooper.idleMainLooper()
                scenario.onActivity { activity ->
                    val root = activity.window.decorView
                    val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bmp))
                    File("target/screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("StartApp: ${activity.javaClass.name} shown, target/screen.png ${root.width}x${root.height}")
                }
            }
        }
    }
}
