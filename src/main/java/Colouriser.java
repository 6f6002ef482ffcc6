import java.awt.image.RGBImageFilter;

/**
 * An ImageFilter class for recolouring images. This class is not IndexColorModel specific.
 * It does not implement substitutePixels() or filterRGBPixels(),
 * because the default implementations do exactly what we want them to do.
 */
public class Colouriser extends RGBImageFilter {
    int foreRed, foreGreen, foreBlue=0;
    int backRed, backGreen, backBlue;
    
    public Colouriser() {
        // black on white
        foreRed   = 0;
        foreGreen = 0;
        
        backRed   = 255;
        backGreen = 255;
        backBlue  = 255;
        // Lets RGBImageFilter recolour palette entries once instead of each pixel; this is valid
        // only while filterRGB ignores x and y.
        canFilterIndexColorModel = true;
    }

    /**
     * Both arguments are packed 0xRRGGBB with alpha ignored, so 0x336699 gives 51, 102, 153.
     */
    public void setColours(int bg, int fg) {
        // bg = background colour, fg = foreground colour
        backRed   = (bg>>16)&0xff;
        backGreen = (bg>>8)&0xff;
        backBlue  = (bg>>0)&0xff;
        
        foreRed   = (fg>>16)&0xff;
        foreGreen = (fg>>8)&0xff;
        foreBlue  = (fg>>0)&0xff;
    }
    
    public int filterRGB(int x, int y, int rgb) {
        
        if(rgb==0xff000000)
            return rgb; // don't change black
        
        // alpha stays the same
        int a  = rgb&(0xff<<24); // bit mask - alpha
        
        int r=(rgb>>16)&0xff; // red
        int g=(rgb>>8)&0xff;  // green
        if(r+g==0)
            return a; // no red or green (black of any alpha, or blue): fully darkened, so black
        
        // mix foreground and background weighted by the red and green components
        int newRed = (foreRed*r + backRed*g)/(r+g);
        int newGreen = (foreGreen*r + backGreen*g)/(r+g);
        int newBlue = (foreBlue*r + backBlue*g)/(r+g);

        // brightness
        final int bright = 128;
        // r+g=128 keeps the mix, r+g=64 roughly halves it, and r+g of 255 or more lifts each channel to 255.
        int diff = Math.min(r+g, 255) - bright;
        
        if(diff>=0) {
            // lighter
            newRed   = newRed   + ((255-newRed)   * diff/(bright-1));
            newGreen = newGreen + ((255-newGreen) * diff/(bright-1));
            newBlue  = newBlue  + ((255-newBlue)  * diff/(bright-1));
        }
        else {
            // darker
            newRed   = newRed   + (newRed   * diff/bright);
            newGreen = newGreen + (newGreen * diff/bright);
            newBlue  = newBlue  + (newBlue  * diff/bright);
        }
        return a|(newRed<<16)|(newGreen<<8)|newBlue;
    }
}
