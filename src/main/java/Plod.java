import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Plot Line, Bar, or Pie graphs.
 * params: plot font label yscale y y1 y2 color color1 color2 legend legend1 legend2
 */
public class Plod extends Applet {
   String version = "Plod v3.2. Copyright 2000 by Sample Works. Written by Alex Sample.";

   String  label[]; // x axis labels
   float   y[][];   // series of y-axis values
   float   ymin, ymax, ystep;
   /**
    * maxseries sizes y and legend; init reads only six series, one per suffix in its table, so the
    * two must stay in step.
    */
   int     maxseries = 6; // number of series and max number of y points in each
   /**
    * maxpoints sizes label and linecolor; a label, point or color index of maxpoints or more
    * throws ArrayIndexOutOfBoundsException.
    */
   int     maxpoints = 50;
   int     points;
   Color   bgcolor;    // background color (inherits from container)
   Color   linecolor[]; // color per series, or per slice of a pie

   String  legend[];
   Font    font;
   int     plot;       // type of plot required

   // Types of plots
   static final int PL_LINE = 0;
   static final int PL_BAR  = 1;
   static final int PL_PIE  = 2;

   static final String colorName[] = { "red", "green", "blue", "yellow", "purple", "cyan", "white", "gray", "black" };
   static final int    colorRgb[] = { 0xff0000, 0x00ff00, 0x0000ff, 0xffff00, 0xff00ff, 0x00ffff, 0xffffff, 0xcccccc, 0x000000 };

public String getAppletInfo() {
  return version;
}

//------------------------------------------------------------------
public String[][] getParameterInfo() {
   String info[][]= {
   { "plot",   "bar|line|pie", "type of plot (default: line)"},
   { "font",   "name,style,size", "(style is presently ignored)"},
   { "bgcolor",  "rrggbb", "color, as rgb value, six hex digits"},
   { "label",  "string1,string2,...", "x-axis labels"},
   { "yscale", "min,max,step", "min and max values for y-axis (number or words 'min' or 'max')"},
   { "y",      "float1,float2,...", "numeric values for y-axis, series zero"},
   { "y1",     "float1,float2,...", "series one"},
   { "y2",     "float1,float2,...", "series two"},
   { "y3",     "float1,float2,...", "series three"},
   { "y4",     "float1,float2,...", "series four"},
   { "y5",     "float1,float2,...", "series five"},
   { "color",  "rrggbb", "color for series zero"},
   { "color1", "rrggbb", "color for series one, etc"},
   { "legend", "text", "legend text for series zero"},
   { "legend1","text", "legend text for series one, etc"}
   };
   return(info);
}

//------------------------------------------------------------------
public void init()  {
   // Suffix per series: series 0 reads "y", "color" and "legend", series 1 reads "y1", "color1"
   // and "legend1", and so on.
   String s[] = { "", "1", "2", "3", "4", "5" };

   label = new String[maxpoints];
   y = new float[maxseries][];
   // Sized by points, not series, because a pie takes one color per slice and a color list can
   // fill slots past its own series.
   linecolor = new Color[maxpoints];
   legend = new String[maxseries];

   points = 0;

   setPlot(getParameter("plot"));
   setBgcolor(getParameter("bgcolor"));
   setFont(parseFont(getParameter("font")));

   String p = getParameter("label");
   if(p != null) {
      int start = 0, end = 0;
      // An empty field between commas still takes an index, so later labels keep their positions;
      // the loop ends once start reaches the end, so a trailing comma adds nothing.
      for(int i = 0; start < p.length(); start = end + 1) {
         end = p.indexOf(',', start);
         if(end == -1) {
            end = p.length();
         }
         setLabel(i++, p.substring(start, end));
      }
   }

   p = getParameter("yscale");
   // Without yscale the range starts at 0..0 and setPoint only widens it, so the axis always
   // includes zero: values 3..8 give an axis of 0..8.
   if(p == null) {
      setYMin(0);
      setYMax(0);
      setYStep(0);
   }
   else {
      // Start inverted so setPoint supplies any end not given; a word such as "min" or an empty
      // field fails to parse and leaves that end to the data.
      setYMin(Float.MAX_VALUE);
      setYMax(-Float.MAX_VALUE);
      setYStep(0);
      Float tmpFloat;
      int start = 0, end = 0, i;
      // Only the first three fields count; yscale must be read before the series so setPoint
      // widens from these limits.
      for(i = 0; i < 3 && start < p.length(); start = end+1, i++) {
         end = p.indexOf(',', start);
         if(end == -1) {
            end = p.length();
         }
         try {
            tmpFloat = new Float(p.substring(start, end));
            if(i == 0) setYMin(tmpFloat.floatValue());
            else if(i == 1) setYMax(tmpFloat.floatValue());
            else setYStep(tmpFloat.floatValue());
         }
         catch (NumberFormatException e) {
         }
      }
   }

   for(int series = 0; series < 6; series++) {
      p = getParameter("y"+s[series]);
      if(p != null) {
         // Every series starts as all NaN, so unset points are skipped when drawing.
         initSeries(series);

         int start = 0, end = 0, i = 0;
         for(; start < p.length(); start = end+1) {
            end = p.indexOf(',', start);
            if(end == -1) {
               end = p.length();
            }
            // An empty field leaves that point NaN but still advances i; a non-numeric field
            // throws NumberFormatException out of init.
            if(end > start) {
               setPoint(series, i, new Float(p.substring(start, end)).floatValue());
            }
            i++;
         }

         // Comma-separated colors for this series and the following slots; names may be prefixed by dark or light.
         p = getParameter("color"+s[series]);
         if(p != null) {
            start = 0;
            end = 0;
            // Colors fill this series' slot and those after it; a later series with its own color
            // parameter overwrites its slot.
            int color = series;
            while(start < p.length()) {
               end = p.indexOf(',', start);
               if(end == -1) {
                  end = p.length();
               }
               setColor(color, p.substring(start, end));
               start = end+1;
               color++;
            }
         }
         else {
            // Every series present gets a non-null color, so linecolor[0] is set whenever y[0] is,
            // which paintPie relies on.
            setColor(series, Color.black);
         }

         setLegend(series, getParameter("legend"+s[series]));

      }
   }
}

public void initSeries(int series) {
   y[series] = new float[maxpoints];
   for(int s = 0; s < maxpoints; s++) {
      y[series][s] = Float.NaN;
   }
}

//--------------------------------------------------------------------------------------
   public boolean mouseUp(Event evt, int x, int y) {
      showStatus(version);
      try {
        getAppletContext().showDocument(new URL("http://www.sampleworks.example/software"), "pp");
      }
      catch(MalformedURLException e) {
      }
      return true;
   }

   //----------------------------------------------------------------------
   public void paint(Graphics screen) {
      // setPlot yields only these three values.
      if(plot == PL_LINE || plot == PL_BAR) {
         paintLineBar(screen);
      }
      else if(plot == PL_PIE) {
         paintPie(screen);
      }
   }

   //------------------------------------------------------------------
   // Draw a line or bar graph with a y-axis scale, an optional legend and x-axis labels.

   // Possible improvements:
   // * parms: left_margin, right_margin (or width)
   // * do we need top_ and bottom_margin _and_ height?
   // * draw with double buffering
  
   void paintLineBar(Graphics screen) {
      FontMetrics fontmet = getFontMetrics(font);
      int fontht = fontmet.getHeight();
      // pad up/down text and handle multiple lines of text.
      int fontpad = fontht / 2;

      // absolute pixels from the edge of container (this corresponds to y < 0 in graph)
      Dimension d = size();

      screen.setFont(font);

      // Save color for reset when finished.
      Color old = screen.getColor();

      float logten = (float)Math.log(10);
      double ystepm;
      int    biggest_digit;

      // If step isn't specified, create a step that will cause about 5 marks on axis.
      if(ystep == 0) {
         // Auto step example: range 0..87 gives 17.4, log10 1.24, digit 1, unit 10, step 10. The
         // result stays in the ystep field, so later repaints take the else branch.
         ystep = (ymax - ymin)/5;
         ystepm = Math.log(ystep);
         ystepm /= logten;
         biggest_digit = (int)Math.floor(ystepm);
         // Round the step down to a whole multiple of its power of ten.
         float unit = (float)Math.exp(biggest_digit*logten);
         ystep = (float)Math.floor(ystep/unit)*unit;
      }
      else {
         ystepm = Math.log(ystep);
         ystepm /= logten;
         // biggest_digit sets the fraction digits of the labels: a step of 0.25 gives log10 -0.6,
         // digit -1, one decimal.
         biggest_digit = (int)Math.floor(ystepm);
      }
      
      //Start at next step after top, so key reads from round numbers.
      float yhigh = (float)Math.ceil(ymax/ystep)*ystep;

      //Start at the step before bottom, so key reads from round numbers.
      float ylow = (float)Math.floor(ymin/ystep)*ystep;
      
      //Restore default color to set up for drawing the data marks.
      screen.setColor(old);

      // Leave some space at top, and space for x-axis labels at the bottom.
      int ytop = fontpad;
      int ybot = d.height-fontht - fontpad;
      // Pixels per y unit: 200 pixels over a range of 100 gives 2.
      float scale = (ybot-ytop)/(yhigh-ylow);
      int maxlen = 0;
      // Labels start one step above ylow; the lowest value sits on the x axis unlabeled.
      for(float yval=ylow+ystep; yval <= yhigh; yval +=ystep) {

      // map float values to screen positions
      int yflip = ybot - (int)((yval-ylow) * scale) + fontpad;

      // The widest label found here becomes xbase, the left edge of the graph.
      String val = toStringMag(yval, biggest_digit);
      screen.drawString(val, 0, yflip);

      int len = fontmet.stringWidth(val);
      if(maxlen < len) {
         maxlen = len;
      }
      }

      // If legend requested, allocate space for largest label.
      int xoffset = 0;
      for(int s = 0; s < y.length; s++) {
         if(legend[s] != null) {
            int len = fontmet.stringWidth(legend[s]);
            if(xoffset < len) {
               xoffset = len;
            }
         }
      }
      if(xoffset > 0) {
         int mm  = fontmet.stringWidth("MM");
         int sp2 = fontmet.stringWidth("  ");
         // Right-align the legend: widest text plus an "MM" swatch and two spaces, or the word
         // "Legend" if wider. xoffset then marks the right edge of the plot area.
         xoffset = d.width - Math.max(xoffset + mm + sp2, fontmet.stringWidth("Legend"));
         int ly = ytop + fontht;
         screen.drawString("Legend", xoffset, ly);
         for(int s = 0; s < y.length; s++) {
            if(legend[s] != null) {
               ly += fontht;
               screen.setColor(linecolor[s]);
               screen.drawLine(xoffset, ly-fontpad, xoffset+mm, ly-fontpad);
               screen.drawString(legend[s], xoffset+mm+sp2, ly);
            }
         }
      }
      else {
         // With no legend text the graph runs to the full width.
         xoffset = d.width;
      }

      // left edge of graph, leave space for y-axis labels.
      int xbase = maxlen;

      // Compress graph horizontally to fill remaining space.
      float xscale = (xoffset - xbase)/points;

      // Center each label on its data point; for a bar graph, on the middle of its slot.
      int xlabel = xbase;
      if(plot == PL_BAR) {
         xlabel += (int)xscale/2;
      }

      screen.setColor(old);
      for(int i = 0; i < points; i++) {

         if(label[i] != null) {
            // drawString takes the baseline, so labels sit fontpad above the bottom, centered on
            // their x position.
            int x = xlabel + (int)(i*xscale) - fontmet.stringWidth(label[i])/2;
            screen.drawString(label[i], x, d.height-fontpad);
         }
      }

      // y axis
      screen.drawLine(xbase, 0, xbase, ybot);
      // x axis
      screen.drawLine(xbase, ybot, xoffset, ybot);

      // For line graph, one line runs through the points.
      if(plot == PL_LINE) {
         for(int s = 0; s < y.length; s++) {
            if(y[s] != null) {
               screen.setColor(linecolor[s]);
               // y1 of -1 means no previous point yet.
               int x1 = xbase, y1 = -1;
               for(int i = 0; i < points; i++) {
                  if(!Float.isNaN(y[s][i])) {
                     int x2 = xbase + (int)(i*xscale);

                     // Screen y grows downward, so values are subtracted from ybot.
                     int y2 = ybot - (int)((y[s][i]-ylow) * scale);

                     // Draw only once there is a previous point; missing (NaN) points are bridged.
                     if(y1 != -1) {
                        screen.drawLine(x1, y1, x2, y2);
                     }
                     x1 = x2;
                     y1 = y2;
                  }
               }
            }
         }
      }
      else {
         // bar_width * (series_count + 1) == xscale, leaving space between clusters
         int nzer = 0;
         for(int s = 0; s < y.length; s++) {
            if(y[s] != null) {
               nzer++;
            }
         }
         // Example: xscale 40 and 3 series give barw 10 and xoff 5; the bars cover 5..35 of the
         // slot, leaving a gap of 10 between clusters.
         int barw = (int)xscale / (nzer+1);
         int xoff = barw/2;
         for(int s = 0; s < y.length; s++) {
            if(y[s] != null) {
               screen.setColor(linecolor[s]);
               for(int i = 0; i < points; i++) {
                  if(!Float.isNaN(y[s][i])) {
                     int x = xbase + (int) (i*xscale) + xoff;
                     // Height is measured from ylow, so bars rise from the bottom of the axis, not
                     // from zero.
                     int h = (int)((y[s][i]-ylow) * scale);
                     screen.fillRect(x, ybot-h, barw, h);
                  }
               }
               // xoff advances only for series present, so their bars pack side by side.
               xoff += barw;
            }
         }
      }
   }

   //----------------------------------------------------------------------
   // Draw multi-color pie chart with data labels.
   // Legend?
   // Space for hi labels top and bottom?
   // Could make legend automatically float in largest open space...

   void paintPie(Graphics screen) {
      screen.setFont(font);
      FontMetrics fontmet = getFontMetrics(font);

      // pad up/down text and handle multiple lines of text.
      int fontht = fontmet.getHeight();
      int fontpad = fontht / 2;
      int fontpad3 = fontht / 3;

      // absolute pixels from the edge of the container (the applet rectangle)
      Dimension d = size();
      int left = 0, right = d.width, top = 0, bottom = d.height;

      // Find longest label size.
      int labelwidth = 0;
      for(int i = 0; i < points; i++) {
         int len = (label[i] == null) ? 0 : fontmet.stringWidth(label[i]);
         if(labelwidth < len) {
            labelwidth = len;
         }
      }

      // Leave the widest label plus one line height on each side for leader lines and text, and
      // two lines at top and bottom.
      left += labelwidth + fontht;
      right -= labelwidth + fontht;
      top += fontht * 2;
      bottom -= fontht * 2;
      int h = bottom - top;
      int w = right - left;
      // Make the pie square, centered in the remaining space.
      if(h > w) {
         top += (h-w)/2;
         bottom -= (h-w)/2;
         h = w;
      }
      else {
         left += (w-h)/2;
         right -= (w-h)/2;
      }

      // A pie draws only series 0.
      if(y[0] == null) {
         return;
      }

      float total = 0;
      for(int i = 0; i < points; i++) {
         if(!Float.isNaN(y[0][i])) {
            total += y[0][i];
         }
      }

      // x deg = y val
      float scale = 360 / total;

      int cnt = 0;
      // Slice colors cycle through the leading run of set colors: with 3 colors, slices 3 and 4
      // reuse colors 0 and 1.
      for(int p = 0; p < maxpoints && linecolor[p] != null; p++) {
         cnt++;
      }

      int o = 0;
      float sum = 0;
      for(int i = 0; i < points; i++) {
         if(!Float.isNaN(y[0][i])) {
            sum += y[0][i];
            // n is the cumulative end angle in whole degrees, and each arc starts at the previous
            // end, so truncation leaves no gaps: 1,1,1 give 120, 240, 360.
            int n = (int)(sum * scale);
            // Indexed by point, so a NaN point still uses up a color.
            screen.setColor(linecolor[i % cnt]);
            screen.fillArc(left, top, h, h, o, n-o);
            screen.setColor(Color.black);
            // Mid-angle of the slice in radians; (o+n)/2 is integer division.
            double radian = ((float)((o+n)/2) * Math.PI) / 180;
            float c = (float)Math.cos(radian);
            // Negated because fillArc angles run counterclockwise from three o'clock while screen
            // y grows downward.
            float s = -(float)Math.sin(radian);
            // The leader runs from a third of the diameter out from the center to one line height
            // beyond the rim.
            int innerx = (int)(left + (h/2) + c * h / 3.0F);
            int outerx = (int)(left + (h/2) + ((h/2) + fontht) * c);
            int innery = (int)(top + (h/2) + s * h / 3.0F);
            int outery = (int)(top + (h/2) + ((h/2) + fontht) * s);
            screen.drawLine(innerx, innery, outerx, outery);

            String text = (label[i] == null) ? "" : label[i];
            int xpos;
            // On the left half the text ends at the leader line; on the right it starts after it.
            if(c < 0) {
               xpos = outerx - (fontpad3 + fontmet.stringWidth(text));
            }
            else {
               xpos = outerx + fontpad3;
            }
            screen.drawString(text, xpos, outery + fontpad3);
            o = n;
         }
      }
   }

   //------------------------------------------------------------------
   // Parse "name,style,size"; style is ignored and the font is always plain.
   public static Font parseFont(String p) {
      if (p == null) {
         // Without a font parameter the default is TimesRoman 12.
         return new Font("TimesRoman", Font.PLAIN, 12);
      }

      String parm[] = new String[3];
      int start = 0, end = 0, i = 0;
      for(; start < p.length() && i < 3; start = end+1) {
         end = p.indexOf(',', start);
         if(end == -1) {
            end = p.length();
         }
         parm[i++] = p.substring(start, end);
      }

      int fontsize;
      if(parm[2] != null) {
         // A non-numeric size throws NumberFormatException.
         fontsize = Integer.parseInt(parm[2]);
      }
      else {
         fontsize = 12;
      }
      return new Font(parm[0], Font.PLAIN, fontsize);
   }

   //------------------------------------------------------------------
   // Parse string containing "color" or "rrggbb" to create a new color.
   public static Color parseRGB(String s) {
      int add, mask;
      if(s == null) return null;

      // If name preceeded by "dark" the color is masked with 0x666666,
      // if preceeded by "light" it is combined with 0x999999.
      if(s.startsWith("dark")) {
         // dark ANDs the color: red 0xff0000 becomes 0x660000. light ORs it: red becomes 0xff9999.
         add = 1;
         mask = 0x666666;
         s = s.substring(4);
      }
      else if(s.startsWith("light")) {
         add = -1;
         mask = 0x999999;
         s = s.substring(5);
      }
      else {
         add = 0;
         mask = 0;
      }

      // Names compare case-sensitively after any prefix is removed.
      for(int i = 0; i < colorName.length; i++) {
         if(s.equals(colorName[i])) {
            int color = colorRgb[i];
            if(add == 1) {
               color &= mask;
            }
            else if(add == -1) {
               color |= mask;
            }
            return new Color(color);
         }
      }
      
      // Shorter strings give null, which setColor turns into black and setBgcolor ignores.
      if(s.length() < 6) return null;

      // Only the first six characters are read; a non-hex pair throws NumberFormatException.
      int r = Integer.parseInt(s.substring(0+0,0+2), 16);
      int g = Integer.parseInt(s.substring(0+2,0+4), 16);
      int b = Integer.parseInt(s.substring(0+4,0+6), 16);
      return new Color(r, g, b);
   }

   //------------------------------------------------------------------
   // Set methods
   //------------------------------------------------------------------
   // Allow bgcolor to be inherited from container.
   public void setBgcolor(Color c) {
      bgcolor = c;
      // With null the container's background stays.
      if(bgcolor != null) {
         setBackground(bgcolor);
      }
   }

   //------------------------------------------------------------------
   public void setBgcolor(String s) {
      setBgcolor(parseRGB(s));
   }

   //------------------------------------------------------------------
   // index is a series, or a slice of a pie.
   public void setColor(int point, Color c) {
      // A slot set here is never null.
      linecolor[point] = (c == null) ? Color.black : c;
   }

   //------------------------------------------------------------------
   public void setColor(int point, String s) {
      setColor(point, parseRGB(s));
   }

   //------------------------------------------------------------------
   public void setFont(Font f) {
      font = f;
   }

   //------------------------------------------------------------------
   public void setLabel(int point, String s) {
      label[point] = s;
      // points is the highest index set plus one, shared by labels and data.
      if(points < point+1) points = point+1;
   }

   //------------------------------------------------------------------
   public void setLegend(int point, String s) {
      legend[point] = s;
   }

   //------------------------------------------------------------------------
   public void setPlot(String p) {
      if(p == null)               plot = PL_LINE;
      else if(p.equals("bar"))    plot = PL_BAR;
      else if(p.equals("pie"))    plot = PL_PIE;
      else                        plot = PL_LINE;
   }

   //---------------------------------------------------------------------
   public void setPoint(int spot, int point, float num) {
      // The axis always covers every point, even if yscale is narrower.
      if(num < ymin) ymin = num;
      if(num > ymax) ymax = num;
      y[spot][point] = num;
      if(points < point+1) points = point+1;  // extend points to highest point set.
   }

   //---------------------------------------------------------------------
   public void setYMax(float num) {
      ymax = num;
   }
   public void setYMin(float num) {
      ymin = num;
   }
   public void setYStep(float num) {
      ystep = num;
   }

   //------------------------------------------------------------------
   // Convert float formatted with comma and fraction if magnitude < 1.
   private static String toStringMag(float val, int mag) {
      char buf[] = new char[20];
      boolean neg;
      // Written as !(val >= 0) so NaN takes this branch too.
      if(!(val >= 0)) {
         neg = true;
         val = -val;
      }
      else {
         neg = false;
      }
      // mag 1 adds 0.5; mag -2 adds 0.005.
      val += 0.5F * (float)Math.pow(10, Math.min(mag, 0)); // round to the last digit shown

      // truncating
      int whole = (int)val;
      float frac = val - whole;

      // Insert integer digits right to left (so answer ends up right-justified)
      //       always digit: numbers between 0 and 9
      //       sometimes comma: numbers with more than 3 digits
      //       sometimes dot: numbers less than one; mag < 0
      int index = buf.length-1, comma = 3;
      // Always writes at least one digit, so zero prints "0".
      for(;;) {
         int digit= whole % 10;
         buf[index] = (char)('0' + digit);
         whole /= 10;
         if(whole == 0) break;
         index--;

         comma--;
         if(comma == 0) {
            // Example: 12345 becomes "12,345".
            buf[index--] = ',';
            comma = 3;
         }
      }

      if(neg) {
         buf[--index] = '-';
      }

      String ans = new String(buf, index, buf.length-index);

      // Add fraction digits when the magnitude is below one.
      if(mag < 0) {
         // Fraction digits reuse the start of buf, left free by the right-justified integer part:
         // 0.25 with mag -1 rounds to 0.3 and prints "0.3".
         for(int i = 0; i < -mag; i++) {
            float temp;
            temp = frac * 10;
            buf[i] = (char)(temp + '0');
            frac = (float)(temp - Math.floor(temp));
         }
         ans = ans + "." +  new String(buf, 0, -mag);
      }
      return ans;
   }
}
