package com.syrerio.pfdk.uil.util;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/** 
 * Produces a singular framed icon pulsating via two icons.
 *<p>
 * One icon is shown while still, the other (typically animated) while 
 * pulsating.
 * <p>
 * Specify a delay as part of the Wicky's animation by indicating 
 * the number of milliseconds between frames. One way to place a 
 * pulsating Wicky in a container is as follows:
 * <pre>
 *
 *  ImageIcon stillImage = new ImageIcon("still.png");
 *  ImageIcon animImage  = new ImageIcon("animated.gif");
 *  UilPulsatingWicky anim = new UilPulsatingWicky(stillImage,
 *                                                 animImage,
 *                                                 250);
 *  container.add(anim);
 *  anim.startPulsating();
 * 
 *</pre>
 */

public class UilPulsatingWicky extends JComponent 
 {
 
 	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
 
  /**
   * Construct a pulsating wicky with the specified  images.
   *
   * @param stillImage  icon of wicky that is still
   * @param animImage  icon of wicky that is pulsating
   */
   
  public UilPulsatingWicky(ImageIcon stillImage,
                           ImageIcon animImage)
   {
    //
    // defaults to set delay of 0 - let built in double buffering work
    //
    this(stillImage,animImage,0);
   }
  
  /**
   * Construct a pulsating wicky with the specified animated gif, indicating
   * the delay to use during animation.
   *
   * @param stillImage icon of wicky that is still
   * @param animImage icon of wicky that is pulsating
   * @param delay 
   *  delay in milliseconds between frames.
   */
   
  public UilPulsatingWicky(ImageIcon stillImage,
                           ImageIcon animImage,
                           int delay)
   {
    // Neither icon may be null, because calculateImageSize reads sizes from both.
    stillImage_= stillImage;
    animatedImage_ = animImage;
    delay_ = delay;
    
    
    //
    // the component does not paint its whole background
    //
    setOpaque(false);
    
    currentImage_ = stillImage_; /* our default */
    // The size is fixed here from both icons, so switching between them never changes the
    // preferred size. Example: 16x16 still and 24x20 animated gives 24x20.
    calculateImageSize();
   }
  
  /*
   * Calculate the width and height for our imageWidth_,imageHeight_
   */
   
  private void calculateImageSize()
   {
    //
    // obtain the maximum width needed to display -
    //
    imageWidth_ = Math.max(stillImage_.getIconWidth(),
                           animatedImage_.getIconWidth());
    
    //
    // obtain the maximum height needed to display -
    //
    imageHeight_ = Math.max(stillImage_.getIconHeight(),
                            animatedImage_.getIconHeight());
   }
  
  /**
   * Get the delay used during animation.
   *
   * @return 
   *  delay between frames in milliseconds.
   *
   * @see #setDelay
   */

  public int getDelay()
   {
    return delay_;
   }

  /**
   * Get the preferred size of this animated Wicky component. 
   *
   * @return 
   *  the image size plus the insets.
   */
  
  public Dimension getPreferredSize()
   {
    //
    // allow room for frame size plus margin
    //
    Insets totalMargin = getInsets();
    // The component has no minimum beyond this. A larger border inset only adds to the image area.
    return new Dimension( imageWidth_ + totalMargin.left + 
                                              totalMargin.right,
                          imageHeight_ + totalMargin.top +
                                              totalMargin.bottom);
   }
  
  /**
   * Called when there is more image to be loaded.
   *
   * @param image 
   *  reference to the image that is being painted.
   * @param infoflags 
   *  a bitwise OR of the following flags: WIDTH, HEIGHT, PROPERTIES, 
   *  SOMEBITS, FRAMEBITS, ALLBITS, ERROR, ABORT
   * @param x 
   *  x coordinate 
   * @param y 
   *  y coordinate
   * @param wid
   *  aimed width for image to be drawn.
   * @param hei
   *  aimed height for image to be drawn.
   * @return 
   *  always true, so that loading continues
   */
  
  public boolean imageUpdate(Image image, int infoflags,
                             int x, int y,
                             int wid, int hei) 
   {
    //
    // if we are receiving FRAMEBITS, then a frame is done
    //
    if ((infoflags & FRAMEBITS) != 0) 
     {
      //
      // See if we need to slow the repaint down, or 
      // rely on the built in double buffering.
      //
      if (delay_ > 0)
       {
        //
        // we want to slow the pulse a little so
        // sleep a little bit : 0 is fast
        // 1000 is slow, 500 is pretty good
        //
        try 
         {
          // This blocks whichever thread delivers the image update for delay_ milliseconds per
          // frame. Example: 250 gives at most about four frames a second.
          Thread.sleep(delay_);
         } 
        catch (Exception e) 
         {
          // An interrupted sleep is reported, and the frame is still repainted.
          System.out.println("Exception caught was: "+e);
          e.printStackTrace();
         } 
        
        //
        // send a paint request to get repainted
        //
        repaint();
       }
      else
       {
        //
        // let the default handling take care of the frame
        //
        super.imageUpdate(image,infoflags,x,y,wid,hei);
       }
     }
    // Returning false would tell the image to stop sending updates, which would stop the
    // animation.
    return true; /* keep on going */
   }
  
  /**
   * Paint the current image inside the insets, scaled to the width and
   * height computed from both images.
   *
   * @param g 
   *  graphics context for painting the image.
   */
  
  protected void paintComponent(Graphics g) 
   {
    // The image is drawn inside the insets, so a border keeps its own space.
    Insets frameMargins  = getInsets();
    
    // The constructor makes the component non-opaque, so this fill runs only after
    // setOpaque(true).
    if (isOpaque())
     {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
     }
    
    //
    // use the foreground color.
    //
    g.setColor(getForeground());
    
    //
    // draw the image in the top corner of this our frame.
    //
    g.drawImage(currentImage_.getImage(),
                frameMargins.left,frameMargins.top,
                imageWidth_,imageHeight_,this);
   }
  
  /**
   *  Set the delay between frames during animation.
   *
   * @param delay 
   *  delay between frames in milliseconds.
   *
   * @see #getDelay
   */
   
  public void setDelay(int delay)
   {
    delay_ = delay;
   }
   
  /**
   * Allow the image to start pulsating.
   */
  
  public void startPulsating()
   {
    // The guards make repeated start or stop calls do nothing, with no extra repaint.
    if (currentImage_ == stillImage_)
     {
      currentImage_ = animatedImage_;
      repaint();
     }
   }
  
  /**
   * Stop the animation of the images.
   */
  
  public void stopPulsating()
   {
    if (currentImage_ == animatedImage_)
     {
      currentImage_ = stillImage_;
      repaint();
     }
   }
  
  /*
   * Instance data members for this bean
   */
   
  private ImageIcon stillImage_; 
  private ImageIcon animatedImage_;
  private UilImagePanel stillImagePanel_;
  private UilImagePanel animatedImagePanel_;
  
  /*
   * Private variables
   */
  
  private int delay_ = 0;
  private ImageIcon currentImage_;
  private int imageWidth_;
  private int imageHeight_;
 }
