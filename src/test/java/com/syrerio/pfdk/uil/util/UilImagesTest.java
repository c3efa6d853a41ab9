/*
 * Checks the image utilities by round-tripping data through them: GIF bytes from the encoder are
 * decoded with ImageIO, XPM text becomes an icon that is painted and sampled, colour names are
 * looked up, and image panels and the pulsating icon are painted and read back. The file-local
 * paint fills the image magenta first, so any pixel still magenta marks an area the component
 * didn't draw. toImage paints an icon at the origin of a fresh, black TYPE_INT_RGB image.
 * Components are built on the event thread through Swing.onEdt, except in the failed-load tiling
 * test.
 */
package com.syrerio.pfdk.uil.util;

import static org.junit.Assert.*;

import com.syrerio.pfdk.uil.Swing;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.EmptyBorder;
import org.junit.Test;

public class UilImagesTest {

    @Test
    public void gifEncoderOutputDecodesToTheSamePixels() throws Exception {
        // Six pixels at width 3 make a 3x2 image; pixel i is read back at column i % 3, row i / 3,
        // comparing only the RGB part.
        int[] pixels = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffffff, 0xff000000, 0xffff0000};
        byte[] gif = new UilGIFEncoder(3, pixels).getImageData();
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(gif));
        assertEquals(3, image.getWidth());
        assertEquals(2, image.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            assertEquals(pixels[i] & 0xffffff, image.getRGB(i % 3, i / 3) & 0xffffff);
        }
        int[] many = new int[300];
        // i * 101 gives 300 different colours, more than a GIF palette's 256 entries, so the
        // encoder must refuse them with EFormatException.
        for (int i = 0; i < many.length; i++) many[i] = 0xff000000 | (i * 101);
        try {
            new UilGIFEncoder(30, many);
            fail("300 colours encoded");
        } catch (UilGIFEncoder.EFormatException expected) {
        }
    }

    @Test
    public void xpmTextBecomesPixels() throws Exception {
        // The header 2 2 2 1 gives width, height, colour count and characters per pixel, as XPM
        // defines them; r maps to the named colour red and b to #0000ff, so the rows rb and br
        // draw a 2x2 checker.
        String xpm = "static char *x[] = {\n\"2 2 2 1\",\n\"r c red\",\n\"b c #0000ff\",\n\"rb\",\n\"br\"};\n";
        BufferedImage image = toImage(new UilXPMImage(xpm.getBytes("US-ASCII")).asImageIcon());
        assertEquals(0xff0000, image.getRGB(0, 0) & 0xffffff);
        assertEquals(0x0000ff, image.getRGB(1, 0) & 0xffffff);
        assertEquals(0x0000ff, image.getRGB(0, 1) & 0xffffff);
        try {
            // A colour name the lookup doesn't know makes the constructor throw.
            new UilXPMImage(xpm.replace("red", "nosuchcolour").getBytes("US-ASCII"));
            fail("unknown colour accepted");
        } catch (UilXPMImage.EFormatException expected) {
        }
        // a file is read and closed again
        java.io.File file = java.io.File.createTempFile("uil", ".xpm");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), xpm.getBytes("US-ASCII"));
        // Counts this process's open file descriptors through Linux's /proc; twenty reads of the
        // same file must not leave ten or more of them open.
        int open = new java.io.File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) new UilXPMImage(file);
        assertTrue(new java.io.File("/proc/self/fd").list().length < open + 10);
    }

    private static BufferedImage toImage(ImageIcon icon) {
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
        icon.paintIcon(null, image.getGraphics(), 0, 0);
        return image;
    }

    @Test
    public void x11ColoursByNameAndHex() {
        UilX11Colors colours = UilX11Colors.instance();
        // Lookup trims surrounding spaces, accepts #rrggbb hex and returns null for an unknown
        // name.
        assertEquals(new Color(0, 0, 128), colours.lookup(" navy "));
        assertEquals(new Color(255, 0, 0), colours.lookup("#ff0000"));
        assertNull(colours.lookup("nosuchcolour"));
    }

    @Test
    public void imageLoaderCachesAndFallsBack() {
        String name = "/com/syrerio/pfdk/uil/resources/internal/find_search.gif";
        // A path with or without its leading slash yields the same Image instance.
        assertSame(UilImageLoader.getImage(name), UilImageLoader.getImage(name.substring(1)));
        assertEquals(16, UilImageLoader.getImageIcon(name).getIconWidth());
        // a missing image gives the default image
        assertSame(UilImageLoader.getImage("/com/syrerio/pfdk/uil/resources/internal/util_boom.gif"),
                UilImageLoader.getImage("/no/such/image.gif"));
        assertNull(UilImageLoader.getImage("/no/such/image.gif", false));
    }

    @Test
    public void imagePanelNaturalScaledAndTiled() throws Exception {
        Swing.onEdt(() -> {
            ImageIcon icon = UilImageLoader.getImageIcon("/com/syrerio/pfdk/uil/resources/internal/find_animated_search.gif");
            int tile = toImage(icon).getRGB(0, 0);
            UilImagePanel natural = new UilImagePanel(icon);
            natural.setBorder(new EmptyBorder(2, 3, 2, 3));
            natural.setForcePreferredSizeToImage(true);
            // The 2, 3, 2, 3 border adds 6 to the width and 4 to the height, so 22x20 means the
            // preferred size is the 16x16 image plus the insets.
            assertEquals(new Dimension(22, 20), natural.getPreferredSize());

            UilImagePanel scaled = new UilImagePanel(icon, true);
            // Scaled to fill 40x40, the image should cover (38, 38) near the far corner, where the
            // test expects the icon's top-left colour rather than magenta.
            assertEquals(tile, paint(scaled, 40, 40).getRGB(38, 38));

            UilImagePanel tiled = new UilImagePanel(icon);
            tiled.setTileImage(true);
            tiled.setBorder(new EmptyBorder(5, 5, 5, 5));
            // With a 5-pixel border on 45x45, tiles cover 5 to 39 on each axis: (38, 38) lies in a
            // tile, (42, 42) lies in the border and stays magenta, and (5, 5) is the first tile's
            // top-left pixel.
            BufferedImage image = paint(tiled, 45, 45);
            assertEquals(tile, image.getRGB(38, 38));
            assertEquals(Color.magenta.getRGB(), image.getRGB(42, 42));
            assertEquals(tile, image.getRGB(5, 5));
        });
    }

    @Test(timeout = 10000)
    public void tilingAnImageThatFailedToLoadEnds() {
        // An ImageIcon made from an empty byte array has no usable size; the timeout fails the
        // test if tiling it never ends, and since nothing is drawn, the centre stays magenta.
        UilImagePanel tiled = new UilImagePanel(new ImageIcon(new byte[0]));
        tiled.setTileImage(true);
        assertEquals(Color.magenta.getRGB(), paint(tiled, 20, 20).getRGB(10, 10));
    }

    private static BufferedImage paint(javax.swing.JComponent c, int w, int h) {
        c.setSize(w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.magenta);
        g.fillRect(0, 0, w, h);
        c.paint(g);
        return image;
    }

    @Test
    public void wickyShowsTheStillOrTheBusyImage() throws Exception {
        Swing.onEdt(() -> {
            ImageIcon still = UilImageLoader.getImageIcon("/com/syrerio/pfdk/uil/resources/internal/find_search.gif");
            ImageIcon busy = UilImageLoader.getImageIcon("/com/syrerio/pfdk/uil/resources/internal/find_animated_search.gif");
            UilPulsatingWicky wicky = new UilPulsatingWicky(still, busy);
            // The preferred size matches the icons' 16x16 size.
            assertEquals(new Dimension(16, 16), wicky.getPreferredSize());
            int idle = paint(wicky, 16, 16).getRGB(8, 8);
            // The centre pixel must match the busy icon while pulsating, and match the still icon
            // both before starting and after stopping.
            wicky.startPulsating();
            int pulsing = paint(wicky, 16, 16).getRGB(8, 8);
            wicky.stopPulsating();
            assertEquals(toImage(still).getRGB(8, 8), idle);
            assertEquals(toImage(busy).getRGB(8, 8), pulsing);
            assertEquals(idle, paint(wicky, 16, 16).getRGB(8, 8));
        });
    }

    @Test
    public void buttonLayoutWidensInStepsBothWays() throws Exception {
        Swing.onEdt(() -> {
            UilButtonPanel panel = new UilButtonPanel();
            JButton small = new JButton("OK"), wide = new JButton("A rather long label here");
            panel.add(small);
            panel.add(wide);
            panel.setSize(panel.getPreferredSize());
            panel.doLayout();
            // The short button gets exactly DEFAULT_BASEWIDTH, while the long one gets the base
            // width plus a whole number of DEFAULT_INCREMENTWIDTH steps that is at least its
            // preferred width.
            assertEquals(UilButtonPanel.DEFAULT_BASEWIDTH, small.getWidth());
            assertEquals(0, (wide.getWidth() - UilButtonPanel.DEFAULT_BASEWIDTH) % UilButtonPanel.DEFAULT_INCREMENTWIDTH);
            assertTrue(wide.getWidth() >= wide.getPreferredSize().width);
            assertEquals(small.getY(), wide.getY());
            // Both buttons share one row, separated by DEFAULT_SPACER.
            assertEquals(small.getX() + small.getWidth() + UilButtonPanel.DEFAULT_SPACER, wide.getX());
            // In the vertical layout, both buttons get the same width, and the last argument, 10,
            // shows up as the gap between them.
            UilButtonLayout vertical = new UilButtonLayout(UilButtonLayout.VERTICAL, 75, 35, 10);
            panel.setLayout(vertical);
            panel.setSize(panel.getPreferredSize());
            panel.doLayout();
            assertEquals(small.getWidth(), wide.getWidth());
            assertEquals(small.getY() + small.getHeight() + 10, wide.getY());
        });
    }
}
