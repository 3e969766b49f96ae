/*
 * Stand-in server replacement for the app's backend (stubs/server), not the real service.
 * Pdf: writes a plain text PDF (A4, Helvetica, WinAnsi) from lines, and small solid PNG icons.
 * Lines starting with "# " are a title, with "## " a heading; long lines wrap.
 */
package pe.zaldeza.stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

final class Pdf {

    private static final Charset WIN_ANSI = Charset.forName("windows-1252");
    private static final int WRAP = 92, LINES_PER_PAGE = 52, LEADING = 15;

    private Pdf() {
    }

    static byte[] document(List<String> lines) {
        List<String> wrapped = new ArrayList<>();
        for (String line : lines) {
            String indent = line.startsWith("#") ? "" : line.replaceAll("^(\\s*).*$", "$1");
            String rest = line;
            while (rest.length() > WRAP) {
                int cut = rest.lastIndexOf(' ', WRAP);
                if (cut <= indent.length()) cut = WRAP;
                wrapped.add(rest.substring(0, cut));
                rest = indent + "  " + rest.substring(cut).trim();
            }
            wrapped.add(rest);
        }
        List<byte[]> pages = new ArrayList<>();
        for (int from = 0; from < wrapped.size(); from += LINES_PER_PAGE)
            pages.add(content(wrapped.subList(from, Math.min(wrapped.size(), from + LINES_PER_PAGE))));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(5 + 2 * i).append(" 0 R ");
        object(out, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(out, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        object(out, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        object(out, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages.size(); i++) {
            object(out, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents "
                    + (6 + 2 * i) + " 0 R >>");
            offsets.add(out.size());
            write(out, (offsets.size()) + " 0 obj\n<< /Length " + pages.get(i).length + " >>\nstream\n");
            out.writeBytes(pages.get(i));
            write(out, "\nendstream\nendobj\n");
        }
        int xref = out.size();
        StringBuilder sb = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) sb.append(String.format("%010d 00000 n \n", offset));
        sb.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, sb.toString());
        return out.toByteArray();
    }

    private static byte[] content(List<String> lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "BT\n50 800 Td\n" + LEADING + " TL\n");
        for (String line : lines) {
            String text = line;
            String font = "/F1 10 Tf";
            if (line.startsWith("## ")) {
                font = "/F2 12 Tf";
                text = line.substring(3);
            } else if (line.startsWith("# ")) {
                font = "/F2 15 Tf";
                text = line.substring(2);
            }
            write(out, font + "\n(");
            for (byte b : text.getBytes(WIN_ANSI)) {
                if (b == '(' || b == ')' || b == '\\') out.write('\\');
                out.write(b);
            }
            write(out, ") Tj T*\n");
        }
        write(out, "ET");
        return out.toByteArray();
    }

    private static void object(ByteArrayOutputStream out, List<Integer> offsets, String body) {
        offsets.add(out.size());
        write(out, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** A 64x64 PNG in one colour taken from the seed, for area, company, user and form images. */
    static byte[] icon(String seed) {
        float hue = (seed.hashCode() & 0xffff) / 65536f;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, 0.55f, 0.75f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
