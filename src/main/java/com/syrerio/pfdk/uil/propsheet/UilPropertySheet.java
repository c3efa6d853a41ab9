package com.syrerio.pfdk.uil.propsheet;

import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * Properties sheet base class. All property sheets are derived from this class.
 * <br>
 * <br>
 * Property sheets hold a generic JPanel content pane. The UI class is used to
 * provide a consistent single place to set control properties on single user
 * interface objects, such as the page title and icon in a properties panel
 * heading.
 * 
 * @see UilPropertySheet.UI
 */
public class UilPropertySheet {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5698-TKS\n(C) Copyright Example Vendor 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  /**
   * Property change name of the page heading.
   */
  public static final String HEADING = "UilPropertySheetHeading";

  /**
   * Property change name of the page icon.
   */
  public static final String ICON = "UilPropertySheetIcon";

  /**
   * Property change name of the page tip.
   */
  public static final String TIP = "UilPropertySheetTip";

  /**
   * User interface extension for this property sheet.
   */
  protected UilPropertySheet.UI ui_;

  /**
   * Heading shown for this property page.
   */
  protected String heading_ = "";

  /**
   * Tip shown on the properties panel for this page.
   */
  protected String tip_ = "";

  /**
   * Icon shown in the properties panel for this page.
   */
  protected Icon icon_ = null;

  /**
   * Main content panel for this sheet.
   */
  protected JPanel contentPane_ = new JPanel();

  /**
   * Listeners receive this sheet, not a component, as the event source.
   */
  private PropertyChangeSupport changeSupport_ = new PropertyChangeSupport(this);

  /**
   * Constructor.
   */
  public UilPropertySheet() {
  }

  /**
   * Constructor.
   */
  public UilPropertySheet(String heading, String tipText, Icon icon) {
    // Values are stored as given, null included. No UI is attached yet, so nothing is pushed and
    // no event fires.
    this.heading_ = heading;
    this.tip_ = tipText;
    this.icon_ = icon;
  }

  /**
   * Add a property change listener.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    this.changeSupport_.addPropertyChangeListener(listener);
  }

  /**
   * Gets the main content pane.
   */
  public JPanel getContentPane() {
    return this.contentPane_;
  }

  /**
   * Gets the heading.
   */
  public String getHeading() {
    return this.heading_;
  }

  /**
   * Gets the icon.
   */
  public Icon getIcon() {
    return this.icon_;
  }

  /**
   * Gets the tip.
   */
  public String getTip() {
    return this.tip_;
  }

  /**
   * Gets the user interface extension.
   */
  public UI getUI() {
    return this.ui_;
  }

  /**
   * Remove a property change listener.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    this.changeSupport_.removePropertyChangeListener(listener);
  }

  /**
   * Set the heading.
   * @param heading The heading.
   */
  public void setHeading(String heading) {
    // The field is updated before the UI and the event, so anything reading getHeading from either
    // sees the new value.
    String oldHeading = this.heading_;
    this.heading_ = heading;
    // The UI is optional; without one only property listeners are told.
    if (this.ui_ != null) {
      this.ui_.setHeading(heading);
    }
    // PropertyChangeSupport fires nothing when old and new are equal and non-null, but the UI is
    // still updated.
    this.changeSupport_.firePropertyChange(HEADING, oldHeading, this.heading_);
  }

  /**
   * Set the icon.
   * @param icon The icon.
   */
  public void setIcon(Icon icon) {
    Icon oldIcon = this.icon_;
    this.icon_ = icon;
    if (this.ui_ != null) {
      this.ui_.setIcon(icon);
    }
    this.changeSupport_.firePropertyChange(ICON, oldIcon, this.icon_);
  }

  /**
   * Set the tip.
   * @param tip The tip.
   */
  public void setTip(String tip) {
    String oldTip = this.tip_;
    this.tip_ = tip;
    if (this.ui_ != null) {
      this.ui_.setTip(tip);
    }
    this.changeSupport_.firePropertyChange(TIP, oldTip, this.tip_);
  }

  /**
   * Set the user interface extension.
   * @param ui The user interface extension.
   */
  public void setUI(UI ui) {
    // The current heading, icon and tip are not pushed into the new UI; callers must set them.
    this.ui_ = ui;
  }

  /**
   * This class represents the user interface extension (external view) of
   * UilPropertySheet to its model (UilPropertySheet class). The extension
   * allows for external control of the icon, heading and tip text in the user
   * interface.
   */
  public static abstract class UI extends JPanel {

    /**
     * Get the font that is used for highlighted page heading text.
     * @param font the base font
     * @return The highlight font of this page title
     */
    protected Font getHighlightFont(Font font) {
      // Bold and two points larger, for example 12pt plain becomes 14pt bold. Other attributes of
      // the base font are dropped.
      Font fonth = new Font(font.getName(), Font.BOLD, font.getSize() + 2);
      return fonth;
    }

    /**
     * Get the font that is normally used for page heading text.
     * @param font the base font
     * @return The normal font of this page title
     */
    protected Font getNormalFont(Font font) {
      // Keeps only the name and size; the base style and any attributes are dropped.
      Font fontn = new Font(font.getName(), Font.PLAIN, font.getSize());
      return fontn;
    }

    public abstract void setHeading(String newHeading);

    public abstract void setIcon(Icon theIcon);

    public abstract void setTip(String newTip);
  }

}
