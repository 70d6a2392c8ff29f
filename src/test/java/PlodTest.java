import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Plod, started by its example host with applet parameters, plots the given series. */
class PlodTest {
   /**
    * Colors are 24-bit RGB and are compared after masking off alpha.
    */
   static final int RED = 0xff0000, GREEN = 0x00ff00, BLUE = 0x0000ff;

   Plod _plod;

   // Start Plod as a user does (PlodHost with command-line parameters) and find it in the frame the host opened.
   Plod start(String... args) throws Exception {
      // The host runs on the event thread and this waits for it. Only visible frames count, so
      // frames disposed by earlier tests are passed over.
      EventQueue.invokeAndWait(() -> PlodHost.main(args));
      for(Frame f : Frame.getFrames()) {
         for(Component c : f.getComponents()) {
            if(f.isVisible() && c instanceof Plod) {
               _plod = (Plod)c;
            }
         }
      }
      assertNotNull(_plod, "no Plod in a shown frame");
      return _plod;
   }

   // Paint the applet into an image 40 pixels wider than the applet, so that whatever it draws past its edge shows.
   BufferedImage paint() throws Exception {
      BufferedImage img = new BufferedImage(_plod.getWidth() + 40, _plod.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics g = img.getGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, img.getWidth(), img.getHeight());
      g.setColor(Color.black);
      EventQueue.invokeAndWait(() -> _plod.paint(g));
      return img;
   }

   static int count(BufferedImage img, int rgb, int x0, int x1) {
      int n = 0;
      for(int x = x0; x < x1; x++) {
         for(int y = 0; y < img.getHeight(); y++) {
            // getRGB returns the alpha byte too, so it is masked off.
            if((img.getRGB(x, y) & 0xffffff) == rgb) n++;
         }
      }
      return n;
   }

   // y of the first pixel of the color in column x (or -1)
   static int yAt(BufferedImage img, int rgb, int x) {
      for(int y = 0; y < img.getHeight(); y++) {
         if((img.getRGB(x, y) & 0xffffff) == rgb) return y;
      }
      return -1;
   }

   /**
    * A step of 1 scans from the left and -1 from the right. There is no bound, so an absent color
    * runs past the edge and getRGB throws.
    */
   static int firstX(BufferedImage img, int rgb, int step) {
      for(int x = (step > 0) ? 0 : img.getWidth() - 1; ; x += step) {
         if(yAt(img, rgb, x) >= 0) return x;
      }
   }

   @AfterEach
   void close() {
      // Disposing hides the frames, so the next start finds only its own Plod.
      for(Frame f : Frame.getFrames()) f.dispose();
   }

   @Test
   void lineTwoSeries() throws Exception {
      Plod p = start("plot=line", "label=a,b,c", "y=1,2,5", "y1=5,3,1", "color=red", "color1=blue");
      assertEquals(3, p.points);
      assertArrayEquals(new float[] {1, 2, 5}, java.util.Arrays.copyOf(p.y[0], 3));
      assertArrayEquals(new float[] {5, 3, 1}, java.util.Arrays.copyOf(p.y[1], 3));
      assertEquals(0, p.ymin);   // without yscale the axis starts at zero
      assertEquals(5, p.ymax);
      BufferedImage img = paint();
      assertEquals(1, p.ystep);  // about five marks, rounded
      // series zero rises from left to right, series one falls, by the same 4 units
      int rl = firstX(img, RED, 1), rr = firstX(img, RED, -1), bl = firstX(img, BLUE, 1), br = firstX(img, BLUE, -1);
      // Image y grows downward: rise is left y minus right y, and fall is right y minus left y.
      int rise = yAt(img, RED, rl) - yAt(img, RED, rr), fall = yAt(img, BLUE, br) - yAt(img, BLUE, bl);
      assertTrue(rise > 100, "rise " + rise);
      assertEquals(rise, fall, 2);
   }

   @Test
   void barTwoSeries() throws Exception {
      Plod p = start("plot=bar", "label=a,b,c", "y=1,2,3", "y1=2,4,6", "color=red", "color1=blue", "yscale=0,10,2",
                   "legend=a", "legend1=b");
      assertEquals(3, p.points);
      assertEquals(0, p.ymin);
      assertEquals(10, p.ymax);
      BufferedImage img = paint();
      assertEquals(2, p.ystep);
      // the bars of series one are twice as high as those of series zero (legend samples aside), series zero first
      int red = count(img, RED, 0, img.getWidth()), blue = count(img, BLUE, 0, img.getWidth());
      assertTrue(red > 1000, "red " + red);
      // Series one's values are twice series zero's, so it has about twice the pixels.
      assertEquals(2.0, (double)blue / red, 0.05);
      assertTrue(firstX(img, RED, 1) < firstX(img, BLUE, 1));
      // the legend (its heading wider than its texts) stays inside the applet
      assertEquals((img.getWidth() - p.getWidth()) * img.getHeight(), count(img, 0xffffff, p.getWidth(), img.getWidth()));
   }

   @Test
   void pieOneSeriesFewerLabels() throws Exception {
      // Three values but two labels, and three colors for one series, one per slice.
      Plod p = start("plot=pie", "label=a,b", "y=1,1,2", "color=red,green,blue");
      assertEquals(3, p.points);
      BufferedImage img = paint();
      // slices counter-clockwise from three o'clock: a quarter, a quarter, a half
      int cx = p.getWidth() / 2, cy = p.getHeight() / 2;
      assertEquals(RED, img.getRGB(cx + 30, cy - 30) & 0xffffff);
      assertEquals(GREEN, img.getRGB(cx - 30, cy - 30) & 0xffffff);
      assertEquals(BLUE, img.getRGB(cx, cy + 30) & 0xffffff);
      int red = count(img, RED, 0, img.getWidth());
      assertEquals(1.0, (double)count(img, GREEN, 0, img.getWidth()) / red, 0.05);
      assertEquals(2.0, (double)count(img, BLUE, 0, img.getWidth()) / red, 0.05);
   }

   @Test
   void yscaleWordsTakeTheDataExtremes() throws Exception {
      Plod p = start("plot=line", "y=-5,-3,-8", "y1=-1,-2,-4", "yscale=min,max");
      // The extremes are taken over both series: -8 and -1.
      assertEquals(-8, p.ymin);
      assertEquals(-1, p.ymax);
   }
}
