package backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Files the replies point at: /images/<name>.png (a placeholder picture: one solid colour taken
 * from the name), /upload/... (what the app uploaded) and /public/app-release.apk (the update).
 * Replies carry these as paths; the server turns them into its own absolute URLs.
 */
class Files {
    static byte[] serve(Store store, String path) {
        if (path.startsWith("/upload/")) {
            return store.uploads.get(path);
        }
        if (path.startsWith("/images/")) {
            return picture(path);
        }
        if (path.endsWith("/app-release.apk")) {
            return ("update package " + path).getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    static String type(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static byte[] picture(String path) {
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, 160, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
