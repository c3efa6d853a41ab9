package com.syrerio.pfdk.uil.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

/**
 * 
 * JPopupMenu for context menus that is shown through a hidden menu and 
 * menu bar added to the invoker, so that its visibility can be changed 
 * with setVisible.
 *
 */
public class UilPopupMenu
    extends JPopupMenu
 {
 
 	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
 
  /**
   * Constructs a popup menu without a title.
   *
   * @see JMenuItem
   */
  public UilPopupMenu() 
   {
    this(null);
   }
  
  /**
   * Constructs a popup menu with the specified title.
   * 
   * @param label  the string that a UI may use to display as a title for the popup menu.
   * @see JMenuItem
   */
  public UilPopupMenu(String label) 
   {
    super(label);
    
    // The hidden bar and menu give this popup a parent in a menu path, so MenuSelectionManager can
    // show and hide it through setSelectedPath.
    contextMenubar_ = new JMenuBar(); 
    
    contextMenu_ = new JMenu() 
       {
        // the popup of the hidden menu is this popup menu
        public JPopupMenu getPopupMenu() 
         { 
          // The selection manager treats this popup as the hidden menu's submenu.
          return UilPopupMenu.this; 
         }
        
        // route key events through the menu selection manager and swallow Tab
        protected void processKeyEvent(java.awt.event.KeyEvent evt) 
         {
          // The key is handled first and then Tab is consumed, so Tab does not move focus out of
          // the menu.
          MenuSelectionManager.defaultManager().processKeyEvent(evt);
          if (evt.getKeyCode() == KeyEvent.VK_TAB) 
           {
            evt.consume();
           }
         }
        
        public void setPopupMenuVisible(boolean b) 
         {
          // UilPopupMenu.super bypasses this class's setVisible override. That override only sets
          // the selection path again, so calling it from here would not show the popup.
          UilPopupMenu.super.setVisible(b);
         }
       };
    
    // Kept invisible so nothing appears in the bar that is added to the invoker.
    contextMenu_.setVisible(false);
    contextMenubar_.add(contextMenu_);
   }
  
  /**
   * Returns the menuItem at the specified position. 
   * If the component at <code>index</code> is not a 
   * menu item (for example, it is a separator) or 
   * <code>index</code> is out of range, null is returned.
   *
   * @param index  an integer specifying the position in the menu
   *               starting from 0
   * @return the menu item at the specified position; or null if
   *          <code>index</code> is out of range or the component at
   *          <code>index</code> is not a menu item.
   */
  public JMenuItem getItem(int index) 
   {
    Component c = null;
    try 
     {
      // An out-of-range index throws from getComponent. The exception is swallowed and null is
      // returned.
      c = getComponent(index);
     } 
    catch (Exception e) 
     { }
    return (c instanceof JMenuItem ? (JMenuItem)c : null);
   }
  
  // show or hide by setting or clearing the selection path through the hidden menu
  public void setVisible(boolean b) 
   {
    // The path runs from the hidden menu to this popup, matching the parent set by setInvoker in
    // show.
    MenuElement me[] = new MenuElement[]
     {
      contextMenu_, this
     } ;
    // A null path clears the selection. The manager then calls setPopupMenuVisible(false), which
    // hides the popup.
    MenuSelectionManager.defaultManager().setSelectedPath( b ? me : null );
   }
  
  public void show(Component invoker, int x, int y) 
   {
    // getLocationOnScreen throws IllegalComponentStateException when the invoker is not showing.
    Point position = invoker.getLocationOnScreen();
    Dimension size = getPreferredSize();
    // Example: screen width 1024, popup 200 wide, requested x 900. 900 + 200 = 1100 exceeds 1024,
    // so the popup opens at 700, to the left of the point.
    position.translate(x,y);
    
    // NO idea what to do if we're bigger than the screen.
    if (position.x + size.width > getToolkit().getScreenSize().width) 
     {
      //we will extend past right edge
      position.x -= size.width;
     }
    if(position.y + size.height > getToolkit().getScreenSize().height) 
     {
      //we will extend past bottom edge
      position.y -= size.height;
     }
    setLocation(position.x, position.y);
    
    // The invoker becomes the hidden menu, not the component passed in. That component must be a
    // Container, because the menu bar is added to it.
    this.setInvoker(contextMenu_);
    ((Container)invoker).add(contextMenubar_);
    
    setVisible(true);
   }
   
  
  /*************************************************************************/
  /*                                                                       */
  /*                        Instance Vars                                  */
  /*                                                                       */
  /*************************************************************************/  
  JMenuBar contextMenubar_ = null;
  JMenu contextMenu_ = null;
  
 }
