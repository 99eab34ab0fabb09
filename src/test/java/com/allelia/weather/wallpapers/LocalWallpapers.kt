package com.allelia.weather.wallpapers

import com.allelia.weather.wallpapers.network.PixabayApiKeyInterceptor
import com.allelia.weather.wallpapers.network.PixabayApiService
import com.sun.net.httpserver.HttpServer
import localapi.WallpaperImages
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.awt.image.BufferedImage
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * The local server's image handler, on "/api/" as LocalApiServer registers it, on a data folder written
 * here: `count` listed images per category, all the same generated PNG of the given size. The query of
 * every search is recorded.
 */
class LocalWallpapers(categories: Map<String, Int>, width: Int = 90, height: Int = 160) : Closeable {
    /**
     * A fresh temporary folder for each instance, removed again by close.
     */
    val dataDir: File = Files.createTempDirectory("wallpapers").toFile()
    /**
     * Copy-on-write, because the server thread adds entries while the test thread reads them.
     */
    val searches: MutableList<String> = CopyOnWriteArrayList()

    private val server: HttpServer

    init {
        val folder = File(dataDir, "wallpapers").apply { mkdirs() }
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        // y is added to the colour, so the rows differ and the image is not one flat colour.
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, 0x3366CC + y)
        ImageIO.write(image, "png", File(folder, "photo.png"))
        // One line per listed image: category, file, width and height. A count of 5 writes the
        // same line five times.
        File(folder, "images.txt").writeText(
            categories.entries.joinToString("") { (category, count) ->
                "$category photo.png $width $height\n".repeat(count)
            }
        )
        val handler = WallpaperImages(dataDir.toPath())
        // Port 0 lets the system pick a free port, which baseUrl reads back; a backlog of 0 takes
        // the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/api/") { exchange ->
                if (exchange.requestURI.path == "/api/") searches.add(exchange.requestURI.query)
                handler.handle(exchange)
            }
            start()
        }
    }

    /** What api.base.url is set to for this server. */
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    /** Built like PixabayApiServiceProvider's, on this server. */
    fun service(): PixabayApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(PixabayApiKeyInterceptor(listOf("test"))).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PixabayApiService::class.java)

    override fun close() {
        // Stops at once without waiting for open exchanges, then removes the data folder.
        server.stop(0)
        dataDir.deleteRecursively()
    }
}
