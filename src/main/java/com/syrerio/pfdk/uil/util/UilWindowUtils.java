package com.syrerio.pfdk.uil.util;

import com.syrerio.pfdk.uil.IUilConstants;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

public class UilWindowUtils implements IUilConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Software\n5698-TKS\n" + "(C) Copyright Sample Software 2000,2001. All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Software.\n\n";
  
  /**
   * Center a Window on the current screen
   * 
   * @param aWindow the Window to center on the screen
   */
  public static void centerOnScreen(Window aWindow)
  {
   // Get the size of the screen
   Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
   
   // Determine the new location of the window
   Dimension windowSize = aWindow.getSize();
   Point centerPoint = new Point();
   // A window larger than the screen gets a negative position. Example: a 1200 wide window on a
   // 1024 wide screen gets x = -88.
   centerPoint.x = (screenSize.width - windowSize.width) / 2;
   centerPoint.y = (screenSize.height - windowSize.height) / 2;
   aWindow.setLocation(centerPoint);
  }
  
 /**
   * Center a Window on another Window.
   * 
   * @param childWin the Window to center
   * @param parentWin the Window to center childWin on
   */
 public static void centerOnWindow(Window childWin, Window parentWin)
 {
  // Make sure we have a window to center on.  If we don't then
  // center on the screen instead.
  if (parentWin == null || parentWin.isShowing() == false)
  {
   centerOnScreen(childWin);
   return;
  }
  
  Dimension frameSize = childWin.getSize();
  Dimension compSize = parentWin.getSize();
  Point framePos = new Point(parentWin.getLocation());
  // Example: a parent 800 by 600 at (100, 50) and a child 400 by 300 put the child at (300, 200).
  framePos.x += ((compSize.width - frameSize.width) / 2);
  framePos.y += ((compSize.height - frameSize.height) / 2);
  childWin.setLocation(framePos);
 }
 
 /**
  * Returns comp itself if it is a Frame, otherwise its nearest Frame ancestor. Returns null for a
  * null comp or when no ancestor is a Frame.
  */
 public static Frame frameForComponent(Component comp)
 {
  Frame frame = null;
  if (comp != null)
  {
   if (comp instanceof Frame)
    {
      frame = (Frame) comp;
    }
    else
    {
      for (Component parent = comp.getParent(); parent != null; parent = parent.getParent())
      {
       if (parent instanceof Frame)
        {
         frame = (Frame) parent;
         break;
        }
      }
    }
  }
  return frame;
  }
}
