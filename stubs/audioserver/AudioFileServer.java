// Stand-in for the audio hosts the code names (cdn.islamic.network for streaming and download,
// cdn.alquran.cloud as the download fallback), which cannot be reached here. It serves the files of
// one folder over plain HTTP on 127.0.0.1: a request for /quran/audio/64/ar.alafasy/1.mp3 answers
// with <folder>/quran/audio/64/ar.alafasy/1.mp3, or 404 when there is no such file. Point the app
// at it with the sp_audio preferences "audio_server" (and "audio_server_fallback").
// Run: java -cp <classes> audioserver.AudioFileServer <folder> <port>
package audioserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class AudioFileServer {
    private AudioFileServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " at http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts serving folder on 127.0.0.1:port (0 picks a free port) and returns the running server. */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        File root = folder.getCanonicalFile();
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            if (!file.isFile() || !file.toPath().startsWith(root.toPath())) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream body = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
