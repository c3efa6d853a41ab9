package com.syrerio.pfdk.uil.sftable;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;

import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Column filter that tests a value's toString() against a text, either as a substring, as a prefix
 * or as a suffix, with case optionally ignored. editFilter edits the filter through a modal
 * dialog.
 */
public class UilSimpleStringFilter extends UilAbstractFilter implements ActionListener  {

	private static final String COPYRIGHT =
	    "\n\nLicensed Materials - Property of Sample Vendor\n" +
	    "5698-TKS\n" +
	    "(C) Copyright Sample Vendor 2000,2001. All rights reserved.\n\n" +
	    "US Government Users Restricted Rights - Use, duplication, or\n" +
	    "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * Rebuilt on every editFilter call and null before the first one. actionPerformed and the
	 * cancel and close methods assume the dialog exists.
	 */
	transient JDialog filterWindow_ = null;
	private String filterString_ = null;
	private int    condition_         = 0;
	private boolean matchCase_        = false;
	/**
	 * Set by the OK or Cancel path before the dialog is disposed. editFilter reads it once the
	 * modal show() returns.
	 */
	private transient boolean okayPressed_    = false;

	/**
	 * These values are also indexes into the combo box built in editFilter, so their order must
	 * match the conditions array there.
	 */
	public static final int CONTAINS   = 0;
	public static final int PREFIX     = 1;
	public static final int SUFFIX     = 2;

	private static final String CONTAINSCOMMAND   = "containsButton";
	private static final String PREFIXCOMMAND     = "prefixButton";
	private static final String SUFFIXCOMMAND     = "suffixButton";
	private static final String MATCHCASECOMMAND  = "matchCaseButton";
	private static final String OKCOMMAND         = "okButton";
	private static final String CANCELCOMMAND     = "cancelButton";
	
	private static final long serialVersionUID = 4221083758241583893L;

/**
 * Responsible for trapping all GUI actions.  For the most part, the method
 * needs to get the source of the action and any action command.  In most
 * cases, the method only sets the condition or match case variables.  The
 * action command is necessary for knowing what button was clicked on the
 * filter task window.  Once the command is extracted, it is checked against
 * the constants and the appropriate tasks are completed.
 */
public void actionPerformed(ActionEvent ae) {
  // Basic filtering stuff.
  Object source = ae.getSource();
  String command = ae.getActionCommand();

  if (source instanceof JComboBox ) {
    condition_ = ((JComboBox) source).getSelectedIndex();
    // -1 means nothing is selected. The box is put back on the first entry, CONTAINS.
    if (condition_ == -1) ((JComboBox) source).setSelectedIndex(0);
  }

  if (source instanceof JCheckBox) {
    matchCase_ = ((JCheckBox) source).isSelected();
  }

  if (source instanceof JButton) {
    if (command.equals(OKCOMMAND)) {
      closeFilterWindow();
    } else if (command.equals(CANCELCOMMAND)) {
      cancelFilterWindow();
    }
  }

  if (source instanceof JTextField) {
    // Enter in the text field clicks the default button, OK (set before show), so Enter commits
    // the dialog.
    filterWindow_.getRootPane().getDefaultButton().doClick();
  }

}

/**
 * This method is called to ensure all actions that should happen because
 * the cancel button was pressed happen.
 */
final void cancelFilterWindow() {
  okayPressed_ = false;
  filterWindow_.dispose();
}

private void closeFilterWindow() {
  okayPressed_ = true;
  filterWindow_.dispose();
}

/**
 * Shows the filter dialog and returns true if OK was clicked and the filter changed.
 */
public boolean editFilter(int table_column, Frame parent, UilSFTable table) {
  boolean retval = false;
  okayPressed_ = false;
  String title;
  ResourceBundle resourceBundle = table.getResourceBundle();
  String column_name = table.getColumnTitle(table_column);
  String args[] = {column_name};
  title =IntlUtilities.getString(table.getIntlPreferences(), "com.syrerio.pfdk.uil.resources.UilInternalResources","TEXT_FILTER_EDIT_DIALOG_TITLE",args);
  // The listeners change condition_ and matchCase_ while the dialog is open. These originals let
  // Cancel put them back.
  String  origfilterString = (String) this.getObjectValue();
  int origCondition        = condition_;
  boolean origMatchcase = matchCase_;
  // create modal dialog.
  JTextField filterStringTextField = new JTextField(20);
  filterStringTextField.addActionListener(this);

  JLabel helpTextLabel = new JLabel(resourceBundle.getString("TEXT_STRINGFILTER_HELPTEXT"));

  JPanel filterStringPanel = new JPanel(new GridLayout(0,1));
  filterStringPanel.add(helpTextLabel);
  filterStringPanel.add(filterStringTextField);


  String conditions[] = { resourceBundle.getString("TEXT_STRINGFILTER_CONTAINS_BUTTON"),
                                resourceBundle.getString("TEXT_STRINGFILTER_STARTSWITH_BUTTON"),
                                resourceBundle.getString("TEXT_STRINGFILTER_ENDSWITH_BUTTON") };
  JComboBox conditionComboBox = new JComboBox<String>(conditions);
  conditionComboBox.setMaximumRowCount(2);
  conditionComboBox.addActionListener(this);

  UilButtonPanel buttonPanel;
  JButton okButton;
  JButton cancelButton;
  JPanel contentPanel;

  AbstractButton matchCaseCheckBox =
     new JCheckBox(resourceBundle.getString("TEXT_STRINGFILTER_MATCHCASE_BUTTON"));
  matchCaseCheckBox.addActionListener(this);
  matchCaseCheckBox.setMnemonic(
    resourceBundle.getString("TEXT_STRINGFILTER_MATCHCASE_MNEMONIC").charAt(0));

  buttonPanel = new UilButtonPanel();
  okButton = new JButton(resourceBundle.getString("TEXT_FILTER_OK_BUTTON"));
  okButton.setActionCommand(OKCOMMAND);
  okButton.addActionListener(this);
  cancelButton = new JButton(resourceBundle.getString("TEXT_FILTER_CANCEL_BUTTON"));
  cancelButton.setActionCommand(CANCELCOMMAND);
  cancelButton.addActionListener(this);
  buttonPanel.add(okButton);
  buttonPanel.add(cancelButton);

  // place everything in a pretty box
  contentPanel = new JPanel(new GridBagLayout());
  UilGridBagHelper gbh = new UilGridBagHelper(contentPanel);
  gbh.setDefaultInsets(new Insets(1,5,1,5));
  gbh.addItem(helpTextLabel); // message label
  gbh.nextRow();
  gbh.addItem(filterStringTextField); // filter string text field
  gbh.nextRow();
  gbh.addItem(conditionComboBox);
  gbh.nextRow();
  gbh.addItem(matchCaseCheckBox);
  gbh.nextRow();
  gbh.addItem(buttonPanel);

  filterWindow_ = new JDialog(parent, title, true);

  Point location = table.getColumnLocation(table_column);

  filterWindow_.setLocation(location);
  filterWindow_.setResizable(false);
  filterWindow_.setContentPane(contentPanel);
  filterWindow_.pack();
  filterWindow_.getRootPane().registerKeyboardAction(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          cancelFilterWindow();
      }
  }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

  // Enter clicks OK only while the popup is closed. With the list open, Enter just picks an entry.
  conditionComboBox.getComponent(0).addKeyListener(
    new KeyAdapter() {
      public void keyPressed(KeyEvent ke) {
        // deal with ENTER - click ok button unless the drop down list is selected
        if (ke.getKeyCode() == KeyEvent.VK_ENTER && ! conditionComboBox.isPopupVisible()) {
          filterWindow_.getRootPane().getDefaultButton().doClick();
        }
      }
  });

  // initialize stuff.
  filterStringTextField.setText(origfilterString);
  conditionComboBox.setSelectedIndex(origCondition);
  matchCaseCheckBox.setSelected(origMatchcase);
  // Must be set before show(), because show() blocks until the dialog closes. The Enter handlers
  // above depend on it.
  filterWindow_.getRootPane().setDefaultButton(okButton);
  filterStringTextField.requestFocus();
  filterWindow_.show();
  // DIALOG HAS NOW CLOSED - update all data and return status.

  if (okayPressed_) {
    // The text is stored if the filter was inactive, had no text, or the text changed. Storing ""
    // also resets the condition and case flag to defaults.
    if (!isActive() || origfilterString == null || !origfilterString.equals(filterStringTextField.getText())) {
      setObjectValue(filterStringTextField.getText());
      retval = true;
    }
    // A change to the condition or to match case alone also counts as a change. For example, the
    // same text with CONTAINS changed to PREFIX returns true.
    retval = retval || (origCondition != condition_) || (origMatchcase != matchCase_);

    // An empty field turns the filter off.
    if (filterStringTextField.getText().length() > 0) {
      setActive(true);
    } else {
      setActive(false);
    }
  } else {
    // need to reset the original values
    matchCase_ = origMatchcase;
    condition_ = origCondition;
  }
  // returns false if the set filter did not change.
  return retval;
}
/**
 * getCondition - Returns the current condition setting
 */
public int getCondition() {
  return condition_;
}
/**
 * getMatchCase - Returns the current match case value
 */
public boolean getMatchCase() {
  return matchCase_;
}
/**
 * getObjectValue - Returns the object used to compute filtering.
 *
 * @return a <code>filterString_</code> value
 */
public Object getObjectValue() {
  return filterString_;
}
/**
 * get the string representation of the filter.  Should be used if different
 * from toString().
 */
public String getStringRepresentation() {
  return filterString_;
}


/**
 * match the filterString with value. return true if the conditions match
 */
public boolean matches(Object value) {
  boolean retval = false;

  if (value != null) {
    String filter = filterString_;
    String otherValue = value.toString();

    if (filter != null) {
      // Both sides are lowercased. For example, filter "Ab" with CONTAINS matches "xaby".
      if (!matchCase_) {
        filter    = filter.toLowerCase();
        otherValue = otherValue.toLowerCase();
      }
      // Any other condition, a null value, or no filter text gives false.
      switch (condition_) {
        case CONTAINS:
          retval = (otherValue.indexOf(filter) != -1);
          break;
        case PREFIX:
          retval = otherValue.startsWith(filter);
          break;
        case SUFFIX:
          retval = otherValue.endsWith(filter);
          break;
      }
    }
  }
  return retval;
}
/**
 * set the condition
 */
public void setCondition(int condition) {
  // Values other than the three constants are ignored, so condition_ stays within 0..2.
  switch (condition) {
    case CONTAINS:
    case PREFIX:
    case SUFFIX:
      condition_ = condition;
      break;
  }
}
/**
 * set the matchCase
 */
public void setMatchCase(boolean value) {
  matchCase_ = value;
}

/**
 * Method to save the object used for matching in the object.  The object
 * must be of the type the filter matches with.
 */
public void setObjectValue(Object obj) {
  // null or "" clears the text and resets the condition and case flag. A non-String object is
  // ignored and the old text is kept.
  if (obj == null || obj.equals("")) {
    filterString_ = null;
    condition_ = 0;
    matchCase_ = false;
  } else {
    if (obj instanceof String) {
      filterString_ = (String) obj;
    }
  }
}
public String toString() {
  // Both status labels are ten characters, so output lines up, as in "(    ACTIVE) value= >abc<".
  String status = (this.isActive())? "    ACTIVE" : "NOT ACTIVE";
  StringBuffer b = new StringBuffer();
  b.append("(");
  b.append( status );
  b.append( ") value= >");
  b.append(filterString_);
  b.append("<");
  return b.toString();
}
}
