package com.syrerio.pfdk.uil.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

/**
 * UilSingleRowComponentLayout lays out all the components
 * provided in a single row, all the way across.
 */

class UilSingleRowComponentLayout implements LayoutManager, Serializable 
 {
 
  private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
 
  /**
   * Creates a layout with the default spacer size between components.
   *
   */
  public UilSingleRowComponentLayout() 
   {
    // DEFAULT_SPACER_SIZE is read only here, so changing it affects only layouts created
    // afterwards.
    this.setSpacerSize(DEFAULT_SPACER_SIZE);
   }
  
  /**
   * Creates a layout with the specified pixel size used as the
   * spacer area between components.
   *
   * @param spacerSize 
   *  the specified horizontal spacer size between components
   */

  
  public UilSingleRowComponentLayout(int spacerSize) 
   {
    this.setSpacerSize(spacerSize);
   }
  
  /*Nothing to record; the components are taken from the container*/
  public void addLayoutComponent(String name, Component comp) { }
  
  /*Returns the horizontal space between components*/
  public int getSpacerSize()
   {
    return spacer_;
   }
  
  /**
   * lays out the components underneath the given container, each at its
   * preferred size and centered vertically in the row
   *
   * @param parent 
   *  the parent component
   */
  
  public void layoutContainer(Container parent) 
   {
    // The tree lock keeps the component list and sizes stable while bounds are set.
    synchronized (parent.getTreeLock()) 
     {
      //
      // Determine bounds of parent
      //
      Insets insets = parent.getInsets();
      int compCount = parent.getComponentCount();
      int maxHeight = 0;
      // A first pass finds the tallest preferred height, so each component can be centred against
      // it. Invisible components are counted too.
      for (int componentIndex = 0;
           componentIndex < compCount;
           componentIndex++)
         maxHeight = Math.max(
                       maxHeight,
                       parent.getComponent(componentIndex)
                             .getPreferredSize().height);
             
      // Example: tallest height 24 and component height 16 give an offset of (24 - 16) / 2 = 4
      // below the top inset.
      int currentRowY = 0;
      int unusedHeightPerRow = 0;
      int currentX = insets.left;
      for (int componentIndex = 0;
           componentIndex < compCount;
           componentIndex++)
       {
        Dimension componentSize =
          parent.getComponent(componentIndex).getPreferredSize();
        currentRowY =0;
        unusedHeightPerRow = maxHeight - componentSize.height;
        if (unusedHeightPerRow > 0)
          currentRowY = unusedHeightPerRow / 2;
        // Each component gets its preferred width. Nothing is shrunk or wrapped to fit the
        // parent's width.
        parent.getComponent(componentIndex)
              .setBounds(currentX, // start of UIelement
                         insets.top + currentRowY, // top of the UIelement...
                         componentSize.width,
                         componentSize.height);
        // A spacer follows every component. The trailing one after the last component is not
        // counted in preferredLayoutSize.
        currentX += componentSize.width + spacer_;
       }
     }
   }
  
  /**
   * calculates the minimum size for the layout, which is the preferred size
   * <p>
   * @param parent 
   *  the component needing resizing
   *
   */
   
  public Dimension minimumLayoutSize(Container parent) 
   {
    // The minimum equals the preferred size, because the layout never shrinks components.
    return preferredLayoutSize( parent );
   }
  
  /**
   * calculates the preferred size dimensions for the specified panel
   * given the components in the specified parent container.
   *
   * @param parent 
   *  the component to be laid out
   * @return the preferred size
   * @see #minimumLayoutSize
   */
   
  public Dimension preferredLayoutSize(Container parent) 
   {
    synchronized (parent.getTreeLock()) 
     {
      Dimension dim = null;
      Insets insets = parent.getInsets();
      int compCount = parent.getComponentCount();
      int maxHeight = 0;
      int totalWidth = 0;
      for (int componentIndex = 0;
           componentIndex < compCount;
           componentIndex++)
       {
        Dimension componentSize =
         parent.getComponent(componentIndex).getPreferredSize();
        maxHeight = Math.max(maxHeight, componentSize.height);
        totalWidth += componentSize.width;
       }
      // Spacers fall only between components. Example: widths 50, 60 and 70 with spacer 1 give 180
      // + 2 = 182.
      totalWidth = totalWidth + (Math.max(0, compCount - 1) * spacer_);
      dim = new Dimension(insets.left + totalWidth + insets.right,
                          insets.top + maxHeight + insets.bottom);
      if (dim == null) 
       {
        int defaultwidth = insets.left + insets.right;
        int defaultheight = insets.top + insets.bottom;
        
        dim = new Dimension(defaultwidth, defaultheight);
       }
      return dim;
     }
   }
  
  /*Nothing to remove; the components are taken from the container*/
  public void removeLayoutComponent(Component comp) { }
  
  /**
   * Sets the horizontal spacer size between components in the layout.
   *
   * @param spacer 
   *  the specified horizontal spacer size between components
   */
  
  public void setSpacerSize(int spacer) 
   {
    this.spacer_ = spacer;
   }
  
  /*String description of this layout object*/
  public String toString() 
   {
    // Example output ends in "[spacerSize=1]" for the default spacer.
    return getClass().getName() + "[spacerSize=" + spacer_ + "]";
   }
  
  /*the value for the spacer variable*/
  private int spacer_;
  
  /**
   * The DEFAULT_SPACER_SIZE is set to 1.
   */
   
  public static int DEFAULT_SPACER_SIZE = 1;
 }
