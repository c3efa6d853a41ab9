package com.syrerio.pfdk.uil.resources;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Abstract list resource bundle that pairs values with display names. <br>
 * <br>
 * Each value is stored under a key and its name under the same key with the
 * name postfix appended.
 * 
 * <pre>
 * [nameN]
 * [nameN]_NAME
 * </pre>
 * 
 * An example:
 * 
 * <pre>
 * // get a specific value
 * String item = getString(&quot;cpu&quot;);
 * if (item != null)
 * 	System.out.println(&quot;Value=&quot; + item);
 * 
 * // get a specific name
 * String name = getString(&quot;cpu&quot; + UilCommonListResourceBundle.NAME_KEY_POSTFIX);
 * if (name != null)
 * 	System.out.println(&quot;Name=&quot; + name);
 * </pre>
 * 
 * If the values are image resource paths you can call getIconForKey(),
 * getIconForName(), getImageForKey(), getImageForName(),
 * getScaledIconForKey(),getScaledIconForName()
 * 
 * getImage() and getScaledImage() take a resource path such as "images/imageName.gif".
 * 
 * 
 */
public abstract class UilCommonListResourceBundle extends ListResourceBundle {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  /**
   * Fallback used when no resource is found for a path.
   */
  private static final String DEFAULT_IMAGE = "/com/syrerio/pfdk/uil/resources/internal/util_boom.gif";

  // localized name key: key + postfix
  protected static final String NAME_KEY_POSTFIX = "_NAME";

  // map of name to value pairs, sorted by name
  protected TreeMap map_;

  public UilCommonListResourceBundle() {
    super();
    // Runs during construction, so getKeys and getString call the subclass's getContents before
    // its own fields are set; getContents must not depend on them.
    createMap();
  }

  /**
   * Internal function used to create a name table of the bundle values.
   */
  private void createMap() {
    map_ = new TreeMap();
    // Keys from any parent bundle are included.
    Enumeration enum_ = this.getKeys();
    while (enum_.hasMoreElements()) {
      // getString throws rather than returning null, so a value without a "_NAME" partner, or a
      // non-String value, is skipped here.
      try {
        String key = (String) enum_.nextElement();
        // ignore empty keys and name keys
        if (key.length() == 0 || key.endsWith(NAME_KEY_POSTFIX)) {
          continue;
        }
        // get the value and its name key
        String value = this.getString(key);
        String name = this.getString(key + NAME_KEY_POSTFIX);
        // If two keys share a display name, the one enumerated later replaces the earlier.
        if (name != null && value != null) {
          // put in sorted order
          map_.put(name, value);
        }
      } catch (Exception e) {
      }
    }
  }

  /**
   * Internal function used to get the sorted entries sorted in name order.
   * @return A vector of entries based in name order
   */
  protected Vector entriesFromMap() {
    Vector vector;
    if (map_ == null) {
      vector = new Vector();
    } else {
      // A copy of Map.Entry objects in name order; later changes to map_ do not affect it.
      vector = new Vector(map_.entrySet());
    }
    return vector;
  }

  /**
   * Get the sorted entries based in name order.
   * @return A vector of entries based in name order.
   */
  public Vector getEntryList() {
    return entriesFromMap();
  }

  /**
   * Get an icon for the image stored under the given key.
   * @return ImageIcon An icon loaded from a resource.
   */
  public ImageIcon getIconForKey(String key) {
    ImageIcon icon = null;
    Image image = getImageForKey(key);
    if (image != null) {
      icon = new ImageIcon(image);
    }
    return icon;
  }

  /**
   * Get an icon for the image mapped to the given name.
   * @return ImageIcon An icon loaded from a resource.
   */
  public ImageIcon getIconForName(String name) {
    ImageIcon icon = null;
    Image image = getImageForName(name);
    if (image != null) {
      icon = new ImageIcon(image);
      // Only the name-based variants set a description; key-based icons have none.
      icon.setDescription(name);
    }
    return icon;
  }

  /**
   * Get an image given a resource path.
   * @return An image loaded from a resource.
   */
  public Image getImage(String name) {
    Image image = null;
    String key = name;
    image = myGetImage(key);
    return image;
  }

  /**
   * Get the image whose resource path is stored under the given key.
   * @return The image.
   */
  public Image getImageForKey(String key) {
    // An unknown key makes getString throw MissingResourceException.
    return myGetImage(this.getString(key));
  }

  /**
   * Get the image whose resource path is mapped to the given name.
   * @return The image.
   */
  public Image getImageForName(String name) {
    // An unknown name gives a null path, and myGetImage then throws NullPointerException on trim.
    return myGetImage((String) map_.get(name));
  }

  /**
   * Get an sorted vector of names to use to select specific entries.
   * @return An sorted vector of names.
   */
  public Vector getNameList() {
    return keysFromMap();
  }

  /**
   * Get a scaled icon for the image stored under the given key.
   * @return ImageIcon An icon loaded from a resource.
   */
  public ImageIcon getScaledIconForKey(String key, int width, int height) {
    ImageIcon scaledIcon = null;
    Image image = getImageForKey(key);
    if (image != null) {
      // A negative width or height keeps the aspect ratio; scaling happens when the image is
      // drawn.
      Image scaledImage = image.getScaledInstance(width, height, java.awt.Image.SCALE_SMOOTH);
      scaledIcon = new ImageIcon(scaledImage);
    }
    return scaledIcon;
  }

  /**
   * Get a scaled icon for the image mapped to the given name.
   * @return ImageIcon An icon loaded from a resource.
   */
  public ImageIcon getScaledIconForName(String name, int width, int height) {
    ImageIcon scaledIcon = null;
    Image image = getImageForName(name);
    if (image != null) {
      Image scaledImage = image.getScaledInstance(width, height, java.awt.Image.SCALE_SMOOTH);
      scaledIcon = new ImageIcon(scaledImage);
      scaledIcon.setDescription(name);
    }
    return scaledIcon;
  }

  /**
   * Get a scaled image given a resource path.
   * @return A scaled image loaded from a resource.
   */
  public Image getScaledImage(String name, int width, int height) {
    Image scaledImage = null;
    Image image = getImage(name);
    if (image != null) {
      scaledImage = image.getScaledInstance(width, height, java.awt.Image.SCALE_SMOOTH);
    }
    return scaledImage;
  }

  /**
   * Internal function used to get the sorted keys sorted in name
   * order.
   * @return A vector of keys based in name order.
   */
  protected Vector keysFromMap() {
    Vector vector;
    if (map_ == null) {
      vector = new Vector();
    } else {
      vector = new Vector(map_.keySet());
    }
    return vector;
  }

  /**
   * Internal function used to get a handle to an image.
   * @return An image.
   */
  private Image myGetImage(String key) {
    Image image = null;
    URL url = null;
    // Without a leading "/" the path is first looked up next to this class's package, then from
    // the root. For example, "images/a.gif" tries com/syrerio/pfdk/uil/resources/images/a.gif and
    // then /images/a.gif.
    String name = key.trim();
    // try and load image with full name
    url = UilCommonListResourceBundle.class.getResource(name);
    // if not found and starts with "/", strip and load
    if (url == null && name.startsWith("/")) {
      // ok to use substring because it starts with "/"
      url = UilCommonListResourceBundle.class.getResource(name.substring(1));
    }
    // if not found and doesn't start with "/", add and load
    if (url == null && !name.startsWith("/")) {
      url = UilCommonListResourceBundle.class.getResource("/" + name);
    }
    try {
      if (url != null) {
        // Toolkit loads the image lazily, so a bad image file still yields a non-null image. The
        // default is used only when no URL was found.
        image = Toolkit.getDefaultToolkit().getImage(url);
      }
      // use default image
      if (image == null) {
        // If the default image is also unavailable, any exception leaves the result null.
        url = UilCommonListResourceBundle.class.getResource(UilCommonListResourceBundle.DEFAULT_IMAGE);
        image = Toolkit.getDefaultToolkit().getImage(url);
      }
    } catch (Exception e) {
      image = null;
    }
    return image;
  }
}
