// Server stand-in for the mall's backend, which can't be had here: it runs on this machine and
// does the backend's work on state held in memory, seeded from stubs/server/data.
package mallserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The file upload (multipart/form-data) and the files served back, with generated PNGs. */
final class Uploads {
    private Uploads() {
    }

    /** POST /app/uploadFile: keeps the first file part; the reply is not wrapped in result. */
    static JsonObject upload(String contentType, byte[] body, Store store) {
        JsonObject reply = new JsonObject();
        String boundary = boundary(contentType);
        byte[][] part = boundary == null ? null : firstFilePart(body, boundary);
        if (part == null) {
            reply.addProperty("status", 0);
            reply.addProperty("message", "没有上传文件");
            return reply;
        }
        String headers = new String(part[0], StandardCharsets.UTF_8);
        String name = store.nextId() + "." + extension(headers);
        reply.addProperty("status", 1);
        reply.addProperty("url", store.putFile(name, part[1]));
        reply.addProperty("message", "上传成功");
        return reply;
    }

    private static String boundary(String contentType) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            return null;
        }
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                return p.substring(9).replace("\"", "");
            }
        }
        return null;
    }

    /** {headers, content} of the first part with a filename, or null. */
    private static byte[][] firstFilePart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // past the delimiter and its CRLF
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            int headEnd = indexOf(body, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return null;
            }
            byte[] head = Arrays.copyOfRange(body, start, headEnd);
            if (new String(head, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT).contains("filename=")) {
                return new byte[][] {head, Arrays.copyOfRange(body, headEnd + 4, next)};
            }
            at = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The extension of the part's filename, else from its Content-Type, else "bin". */
    private static String extension(String headers) {
        String lower = headers.toLowerCase(Locale.ROOT);
        int f = lower.indexOf("filename=\"");
        if (f >= 0) {
            String file = headers.substring(f + 10, headers.indexOf('"', f + 10));
            int dot = file.lastIndexOf('.');
            String ext = dot < 0 ? "" : file.substring(dot + 1).toLowerCase(Locale.ROOT);
            if (ext.matches("[a-z0-9]{1,5}")) {
                return ext;
            }
        }
        if (lower.contains("image/png")) {
            return "png";
        }
        if (lower.contains("image/jpeg")) {
            return "jpg";
        }
        return "bin";
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        if (n.endsWith(".webp")) {
            return "image/webp";
        }
        return "application/octet-stream";
    }

    /** A 64x64 PNG of one colour picked from the name's hash. */
    static byte[] png(String name) {
        int h = name.hashCode();
        byte r = (byte) (64 + (h & 0x7f));
        byte g = (byte) (64 + ((h >> 8) & 0x7f));
        byte b = (byte) (64 + ((h >> 16) & 0x7f));
        int size = 64;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < size; x++) {
                        z.write(new byte[] {r, g, b});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(size);
            d.writeInt(size);
            d.write(new byte[] {8, 2, 0, 0, 0}); // 8 bit, RGB, deflate, no filter, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
