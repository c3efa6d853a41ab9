package com.syrerio.pfdk.uil.util;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Encapsulates a JTextField or a JComboBox that allows the user to input an integer value.
 */
public class UilIntegerValueComponent extends JPanel implements DocumentListener, FocusListener, ItemListener {

	/** Copyright notice. */
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
			+ "5698-TKS\n"
			+ "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\n"
			+ "US Government Users Restricted Rights - Use, duplication, or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	/**
	 * The minimum number of columns that are reserved for numeric input.
	 **/
	public static final int MINIMUM_TEXT_COLUMNS = 3;

	/**
	 * The maximum number of items in the drop-down combo box.
	 **/
	public static final int MAXIMUM_COMBOBOX_ITEMS = 100;

	/**
	 * The component type used when none is specified.
	 **/
	public static final Class DEFAULT_COMPONENT_TYPE = JTextField.class;

	/*
	 * Keeps track of components which are interested in knowing about changes to this component.
	 */
	private EventListenerList listenerList_ = new EventListenerList();

	/*
	 * The type of component on which this one is built.  A combo box component is 
	 * used if the integer range is small enough.  Otherwise, a text field is 
	 * used.
	 */
	private Class componentType_ = null;

	/**
	 * The single child shown in this panel, either valueCombo_ or valueTextField_. It is null
	 * between resetComponents and installNewComponent.
	 */
	private JComponent currentComponent_ = null;

	/*
	 * Used to fill in the range of integers when a drop-down combo box is used to select a value.
	 */
	private JComboBox valueCombo_ = null;

	/*
	 * Displays the numeric value when a text field is used to input a value.
	 */
	private JTextField valueTextField_ = null;

	/*
	 * The minimum number of digits displayed in the text field.
	 */
	private int minimumDisplayedDigits_ = 1;

	/*
	 * The number of columns specified for the input field.
	 */
	private int columnCount_ = 2;

	/*
	 * The number of columns actually used for the input field.
	 */
	private int displayedColumnCount_ = MINIMUM_TEXT_COLUMNS;

	/*
	 * True if the component is in a valid state.
	 */
	private boolean valid_ = true;

	/*
	 * Used to force the specified value to be within range. 
	 */
	private boolean forceValueToRange_ = true;

	/**
	 * Set by the two fireForced methods and cleared by fireValueChange, so isForced() tells
	 * listeners whether the latest value event came from clamping or reverting rather than from
	 * the user.
	 */
	private boolean isForced_ = false;

	/*
	 * The integer value to be managed by this component.
	 */
	private int currentValue_ = 0;

	/*
	 * The minimum allowed value, inclusive.
	 */
	private int minimumValue_;

	/*
	 * The maximum allowed value, inclusive.
	 */
	private int maximumValue_;

	/**
	 * The value when the text field gained focus. focusLost restores it after unparsable input and
	 * reports it as the old value for the whole edit.
	 */
	private int focusGainedValue_;

	/**
	 * Set by any document edit and cleared on focus gain. focusLost reparses only when it is true.
	 */
	private boolean textChanged_ = false;

	/**
	 * Construct with default range of integers and a text field component displayed.
	 */
	public UilIntegerValueComponent() {
		this(DEFAULT_COMPONENT_TYPE);
	}

	/**
	 * Construct using specified range of integers and a text field component displayed.
	 */
	public UilIntegerValueComponent(final int minimum, final int maximum) {
		this(DEFAULT_COMPONENT_TYPE, minimum, maximum);
	}

	/**
	 * Construct using default range of integers and the specified component displayed.
	 */
	public UilIntegerValueComponent(final Class type) {
		// The full int range is far wider than MAXIMUM_COMBOBOX_ITEMS, so this form always ends up
		// with a text field.
		this(type, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	/**
	 * Full constructor.
	 */
	public UilIntegerValueComponent(final Class type, final int minimum, final int maximum) {
		super(new FlowLayout(FlowLayout.CENTER, 0, 0));
		// Starting at an endpoint keeps the value in range even after setValueRange swaps reversed
		// bounds, so the first validation forces nothing.
		currentValue_ = minimum;
		// The range must be set before the type, because setComponentType checks its width and
		// populateComboBox reads the bounds. A range wider than MAXIMUM_COMBOBOX_ITEMS installs a
		// text field here already, so a combo box request in the next call is then refused.
		setValueRange(minimum, maximum);
		setComponentType(type);
	}

	/**
	 * Listeners are keyed by IUilValueComponentListener; fireValueComponentEvent casts every entry
	 * to that type.
	 */
	public void addValueComponentListener(final IUilValueComponentListener listener) {
		listenerList_.add(
				IUilValueComponentListener.class,
				listener);
	}

	/**
	 * Pads the digits on the left, after any minus sign. "7" with 3 digits gives "007" and "-5"
	 * gives "-005"; a string already long enough is returned as is.
	 */
	private String addZeroPadding(final String value, final int minimumDigits) {
		String sign = value.startsWith("-") ? "-" : "";
		String temp = value.substring(sign.length());

		while (temp.length() < minimumDigits) {
			temp = new StringBuffer("0").append(temp).toString();
		}
		return sign + temp;
	}

	public void changedUpdate(final DocumentEvent e) {
		handleDocumentUpdate(e);
	}

	/**
	 * Old and new values are the same here; the event marks a revert, not a change, so it is fired
	 * without the inequality check.
	 */
	protected void fireForcedNullToValue(final int value) {
		isForced_ = true;
		fireValueComponentEvent(new UilValueComponentEvent(this, UilValueComponentEvent.FORCED_NULL_TO_VALUE, new Integer(value), new Integer(value)));
	}

	protected void fireForcedValueChange(final int oldValue, final int newValue) {
		if (oldValue != newValue) {
			isForced_ = true;
			fireValueComponentEvent(new UilValueComponentEvent(this, UilValueComponentEvent.FORCED_VALUE_CHANGE, new Integer(oldValue), new Integer(newValue)));
		}
	}

	protected void fireValidityChange(final boolean oldValid, final boolean newValid) {
		fireValueComponentEvent(new UilValueComponentEvent(this, UilValueComponentEvent.VALIDITY_CHANGE, new Boolean(oldValid), new Boolean(newValid)));
	}

	/**
	 * Only an event that actually fires clears isForced_.
	 */
	protected void fireValueChange(final int oldValue, final int newValue) {
		if (oldValue != newValue) {
			isForced_ = false;
			fireValueComponentEvent(new UilValueComponentEvent(this, UilValueComponentEvent.VALUE_CHANGE, new Integer(oldValue), new Integer(newValue)));
		}
	}

	/**
	 * Fire an event to listeners.
	 * @param event represents the event to be sent to listeners.
	 */
	protected void fireValueComponentEvent(final UilValueComponentEvent event) {
		// Guaranteed to return a non-null array
		final Object[] listeners = listenerList_.getListenerList();

		// Process the listeners last to first, notifying those that are interested in this event.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			((IUilValueComponentListener) listeners[i + 1]).valueComponentChanged(event);
		}
	}

	/**
	 * Fire an event to listeners about a change of the component type.
	 * @param oldType represents the old component type.
	 * @param newType represents the new component type.
	 */
	protected void fireValueComponentTypeChange(final Class oldType, final Class newType) {
		fireValueComponentEvent(new UilValueComponentEvent(this, UilValueComponentEvent.COMPONENT_TYPE, oldType, newType));
	}

	/**
	 * Only ever added to valueTextField_, so the cast holds. Selecting all lets typing replace the
	 * whole value.
	 */
	public void focusGained(final FocusEvent event) {
		JTextField textField = (JTextField) event.getSource();
		textField.selectAll();
		textChanged_ = false;
		focusGainedValue_ = currentValue_;
	}

	public void focusLost(final FocusEvent event) {
		JTextField textField = (JTextField) event.getSource();

		if (textChanged_) {
			try {
				// Empty text or a lone "-" passes the document filter but throws here.
				currentValue_ = Integer.parseInt(textField.getText());
				validateCurrentValue();
				if (isValueValid()) {
					// Rewriting reapplies zero padding. Invalid text is left as typed so the user
					// sees what was rejected.
					textField.setText(formatIntegerValue(currentValue_));
				}
			} catch (final Exception exc) {
				// With forcing on, bad text reverts to the focus-gain value. Otherwise only
				// validity drops, and currentValue_ keeps its old value because the parse failed
				// before the assignment.
				if (forceValueToRange_) {
					currentValue_ = focusGainedValue_;
					textField.setText(formatIntegerValue(currentValue_));
					fireForcedNullToValue(currentValue_);
				} else {
					setValid(false);
				}
			}
			// One event covers the whole edit, from the focus-gain value to the final one; none
			// fires if they match.
			fireValueChange(focusGainedValue_, currentValue_);
		}
	}

	/**
	 * Clamps to the nearer bound: with 1..10, 15 becomes 10 and -3 becomes 1. Listeners get the
	 * forced event before the display is updated.
	 */
	private void forceValueToRange() {
		if ((currentValue_ < minimumValue_) || (currentValue_ > maximumValue_)) {
			int oldValue = currentValue_;

			currentValue_ = (currentValue_ > maximumValue_) ? maximumValue_ : minimumValue_;
			fireForcedValueChange(oldValue, currentValue_);
			setValid(true);
			updateDisplayedValue();
		}
	}

	/**
	 * With minimumDisplayedDigits_ of 2, 5 gives "05".
	 */
	private String formatIntegerValue(final int value) {
		return addZeroPadding(Integer.toString(value), minimumDisplayedDigits_);
	}

	public int getColumnCount() {
		return columnCount_;
	}

	/**
	 * @return the type of component represented in this one.
	 */
	public Class getComponentType() {
		return componentType_;
	}

	/**
	 * If the number of columns specified is less than MINIMUM_TEXT_COLUMNS, then set the
	 * columns equal to the preferred size, which is dependent upon the range of values
	 * represented by this component.
	 * @return int; the number of columns actually used for the input field.
	 */
	private int getDisplayedColumnCount() {
		return (columnCount_ < MINIMUM_TEXT_COLUMNS) ? getPreferredTextFieldColumns() : columnCount_;
	}

	public int getIntegerValue() {
		return currentValue_;
	}

	public int getMaxTextFieldCharCount() {
		// The widest string any allowed value can take, counting the minus sign. With -50..100 and
		// 1 digit this is 3. It is used as the document's length limit.
		return Math.max(Math.max(getMinimumDisplayedDigits(), formatIntegerValue(minimumValue_).length()), formatIntegerValue(maximumValue_).length());
	}

	public int getMaximumValue() {
		return maximumValue_;
	}

	public int getMinimumDisplayedDigits() {
		return minimumDisplayedDigits_;
	}

	public int getMinimumValue() {
		return minimumValue_;
	}

	/**
	 * Used to guess the preferred number of text field columns.  The prefered count is computed
	 * using the minimum and maximum values.
	 */
	public int getPreferredTextFieldColumns() {
		// Never fewer than MINIMUM_TEXT_COLUMNS: a 0..9 range still gets 3 columns.
		return Math.max(MINIMUM_TEXT_COLUMNS, getMaxTextFieldCharCount());
	}

	/**
	 * Edits only mark the text dirty; parsing waits for focus loss.
	 */
	private void handleDocumentUpdate(final DocumentEvent e) {
		textChanged_ = true;
	}

	public void insertUpdate(final DocumentEvent e) {
		handleDocumentUpdate(e);
	}

	/**
	 * Initialize a new component and add it to this panel.
	 * @param type represents the type of the new component.
	 * @param value represents the new component.
	 */
	private void installNewComponent(final Class type, final JComponent value) {
		// A null component leaves the type and current child unchanged.
		if (value != null) {
			componentType_ = type;
			currentComponent_ = value;
			// The new child takes the panel's state, because setEnabled and setToolTipText only
			// pass changes to a child that is already installed.
			currentComponent_.setEnabled(super.isEnabled());
			currentComponent_.setToolTipText(super.getToolTipText());
			add(currentComponent_);
		}
	}

	/**
	 * Focus skips the panel and goes straight to the child.
	 */
	public boolean isFocusTraversable() {
		return false;
	}

	public boolean isForceValueToRange() {
		return forceValueToRange_;
	}

	public boolean isForced() {
		return isForced_;
	}

	public boolean isValueValid() {
		return valid_;
	}

	/**
	 * Only SELECTED is handled, so the DESELECTED event for the previous item does not fire a
	 * second change.
	 */
	public void itemStateChanged(final ItemEvent event) {
		if (event.getStateChange() == ItemEvent.SELECTED) {

			// Should only be handling item events coming from the value combo box.
			if (event.getSource() == valueCombo_) {
				int oldValue = currentValue_;

				// Guaranteed to have an Integer as the selected item!
				currentValue_ = ((Integer) valueCombo_.getSelectedItem()).intValue();
				fireValueChange(oldValue, currentValue_);
			}
		}
	}

	/**
	 * Populate the combo box with the range of values determined by the minimum and maximum value bounds.
	 */
	private void populateComboBox() {
		// Does nothing unless a combo box is installed.
		if (componentType_.equals(JComboBox.class) && (valueCombo_ != null)) {
			// The listener is detached while items are removed and added, so the selection changes
			// these cause fire no value events. It is reattached before validation so the
			// selection made there is seen.
			valueCombo_.removeItemListener(this);
			valueCombo_.removeAllItems();
			for (int i = minimumValue_; i <= maximumValue_; i++) {
				valueCombo_.addItem(new Integer(i));
			}
			valueCombo_.addItemListener(this);
			// Clamps or flags the value for the new range and selects its item.
			validateCurrentValue();
			valueCombo_.setModel(valueCombo_.getModel());
			// The item widths, and so the preferred size, may have changed.
			valueCombo_.invalidate();
			valueCombo_.validate();
			valueCombo_.repaint();
			refreshDisplay();
		}
	}

	/**
	 * Invalidate this component and that of its parent.
	 */
	private void refreshDisplay() {
		// The parent is validated too, because a new child or column count changes this panel's
		// preferred size.
		invalidate();
		validate();

		Component parent = getParent();

		if (parent != null) {
			parent.validate();
			parent.repaint();
		}
	}

	public void removeUpdate(final DocumentEvent e) {
		handleDocumentUpdate(e);
	}

	public void removeValueComponentListener(final IUilValueComponentListener listener) {
		listenerList_.remove(IUilValueComponentListener.class,
				listener);
	}

	/**
	 * Remove any components currently installed.
	 */
	private void resetComponents() {
		// No-op when nothing is installed. Only the field matching the old type is cleared.
		if (componentType_ != null) {
			removeAll();
			if (componentType_.equals(JComboBox.class)) {
				valueCombo_ = null;
			} else if (componentType_.equals(JTextField.class)) {
				valueTextField_ = null;
			}
			currentComponent_ = null;
			componentType_ = null;
		}
	}

	/**
	 * Returns the requested count, not the displayed one: 1 is returned even though the field then
	 * uses the preferred width.
	 */
	public int setColumnCount(final int columnCount) {
		columnCount_ = columnCount;
		updateDisplayedColumnCount();
		return columnCount_;
	}

	public boolean setComponentType(final Class type) {
		boolean goodChoice = false;

		// Asking for the current type rebuilds nothing and fires no event. A null type throws
		// NullPointerException here.
		if (type.equals(componentType_)) {
			goodChoice = true;
		} else {
			final Class oldType = componentType_;

			// The range is computed as a long so that wide ranges cannot overflow.
			if (type.equals(JComboBox.class)
					&& ((long) maximumValue_ - minimumValue_) < MAXIMUM_COMBOBOX_ITEMS) {
				// The old child must go before the new one is added, since the panel holds only
				// one.
				resetComponents();
				valueCombo_ = new JComboBox();
				// populateComboBox checks componentType_, so installing must come first.
				installNewComponent(type, valueCombo_);
				populateComboBox();
				valueCombo_.setRenderer(new ZeroPaddingCellRenderer(this));
				goodChoice = true;
			}
			if (type.equals(JTextField.class)) {
				resetComponents();
				valueTextField_ = new JTextField(displayedColumnCount_);
				installNewComponent(type, valueTextField_);
				valueTextField_.setHorizontalAlignment(SwingConstants.RIGHT);
				// The length limit keeps typed text no longer than the widest allowed value.
				valueTextField_.setDocument(new EIntegerTextFieldDocument(this, getMaxTextFieldCharCount()));
				valueTextField_.addFocusListener(this);
				// The listener is added after setDocument because it belongs to the replaced
				// document.
				valueTextField_.getDocument().addDocumentListener(this);
				// The setText here fires document events. This is harmless because focusGained
				// clears textChanged_.
				updateDisplayedValue();
				goodChoice = true;
			}
			refreshDisplay();
			if (goodChoice) {
				fireValueComponentTypeChange(oldType, type);
			}
		}
		// False when the type is neither supported class, or is a combo box with too wide a range.
		return goodChoice;
	}

	public void setEnabled(final boolean enabled) {
		super.setEnabled(enabled);
		if (currentComponent_ != null) {
			currentComponent_.setEnabled(enabled);
		}
	}

	/**
	 * Used to force the specified value to be within range. 
	 * @param forceValue boolean
	 */
	public void setForceValueToRange(final boolean forceValue) {
		// Turning forcing on clamps at once. Turning it off leaves value and validity until the
		// next validation.
		forceValueToRange_ = forceValue;
		if (forceValue) {
			validateCurrentValue();
		}
	}

	/**
	 * Change the value of the integer argument represented by this panel component.
	 *
	 * @param value int; the new value for the integer.
	 */
	public void setIntegerValue(final int value) {
		// A programmatic change fires no value event; only a clamp or a validity change is
		// reported.
		currentValue_ = value;
		validateCurrentValue();
	}

	/**
	 * Change the value of the maximum argument represented by this panel component.
	 *
	 * @param maximum int; represents the new maximum value.
	 */
	public void setMaximumValue(final int maximum) {
		setValueRange(minimumValue_, maximum);
	}

	public void setMinimumDisplayedDigits(final int digits) {
		minimumDisplayedDigits_ = digits;
		// The padded text may be longer than the document's limit, which follows the digits too.
		if (valueTextField_ != null) {
			((EIntegerTextFieldDocument) valueTextField_.getDocument()).setMaximumLength(getMaxTextFieldCharCount());
		}
		updateDisplayedValue();
		refreshDisplay();
	}

	/**
	 * Change the value of the minimum argument represented by this panel component.
	 *
	 * @param minimum int; represents the new minimum value.
	 */
	public void setMinimumValue(final int minimum) {
		setValueRange(minimum, maximumValue_);
	}

	public void setToolTipText(final String text) {
		super.setToolTipText(text);
		if (currentComponent_ != null) {
			currentComponent_.setToolTipText(text);
		}
	}

	/**
	 * Set the valid flag and fire an event to listeners if the new value is different from the old one.
	 * @param valid represents the new valid state.
	 * @return boolean; the new valid state.
	 */
	private boolean setValid(final boolean valid) {
		// Fires only on an actual change and returns the argument.
		if (valid != valid_) {
			boolean oldValid = valid_;
			valid_ = valid;
			fireValidityChange(oldValid, valid_);
		}
		return valid;
	}

	/**
	 * Change the value range represented in this component.
	 * @param minimum int; the new minimum value.
	 * @param maximum int; the new maximum value.
	 */
	public void setValueRange(final int minimum, final int maximum) {
		// Setting the same bounds again does nothing.
		if ((minimum != minimumValue_) || (maximum != maximumValue_)) {
			// Reversed bounds are swapped: (10, 1) becomes 1..10.
			if (minimum > maximum) {
				minimumValue_ = maximum;
				maximumValue_ = minimum;
			} else {
				minimumValue_ = minimum;
				maximumValue_ = maximum;
			}
			// The range is computed as a long so that wide ranges cannot overflow.
			if (((long) maximumValue_ - minimumValue_) >= MAXIMUM_COMBOBOX_ITEMS) {
				// A range like 0..150 cannot fit in a combo box, so it switches to a text field.
				setComponentType(JTextField.class);
			}
			// Still null when called from the constructor before setComponentType.
			if (componentType_ != null) {
				if (componentType_.equals(JComboBox.class)) {
					populateComboBox();
				}
				if (componentType_.equals(JTextField.class)) {
					updateDisplayedColumnCount();
					((EIntegerTextFieldDocument) valueTextField_.getDocument()).setMaximumLength(getMaxTextFieldCharCount());
					// Validation comes after the new length limit so the redisplayed text fits it.
					validateCurrentValue();
				}
			}
		}
	}

	private void updateCurrentValue(final int value) {
		if (value != currentValue_) {
			int oldValue = currentValue_;

			currentValue_ = value;
			fireValueChange(oldValue, currentValue_);
		}
	}

	/**
	 * Update the input field's columns to reflect the number needed for all possible strings in the text field.
	 */
	private void updateDisplayedColumnCount() {
		// Below MINIMUM_TEXT_COLUMNS the width comes from the range; otherwise the request is
		// used, so 5 stays 5. It is stored even without a text field so a later one uses it.
		final int newDisplayedColumns = (columnCount_ < MINIMUM_TEXT_COLUMNS) ? getPreferredTextFieldColumns() : columnCount_;

		if (newDisplayedColumns != displayedColumnCount_) {
			displayedColumnCount_ = newDisplayedColumns;
			if (componentType_ == JTextField.class) {
				valueTextField_.setColumns(displayedColumnCount_);
				refreshDisplay();
			}
		}
	}

	private void updateDisplayedValue() {
		// An invalid value is not shown, leaving the user's text in place.
		if (valid_ && (componentType_ != null)) {
			if (componentType_.equals(JComboBox.class)) {
				// The index is the offset from the minimum: with a minimum of 5, value 8 is index
				// 2.
				valueCombo_.setSelectedIndex(currentValue_ - minimumValue_);
			}
			if (componentType_.equals(JTextField.class)) {
				valueTextField_.setText(formatIntegerValue(currentValue_));
			}
		}
	}

	private void validateCurrentValue() {
		// Used only when forcing is off.
		boolean inRange = ((currentValue_ >= minimumValue_) && (currentValue_ <= maximumValue_));

		if (isForceValueToRange()) {
			forceValueToRange();
		} else {
			setValid(inRange);
		}
		// Shows the possibly clamped value.
		updateDisplayedValue();
	}

	/**
	 * This class extends that of DefaultListCellRender for the purpose of correctly formatting
	 * strings that appear in the combo box drop-down list.  
	 * @see UilIntegerValueComponent#formatIntegerValue(int)
	 */
	static class ZeroPaddingCellRenderer extends DefaultListCellRenderer {
		private final UilIntegerValueComponent owner;

		public ZeroPaddingCellRenderer(UilIntegerValueComponent owner) {
			this.owner = owner;
		}

		/**
		 * Items are always Integers from populateComboBox. They are padded like the text field.
		 */
		public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
			return super.getListCellRendererComponent(list, owner.formatIntegerValue(((Integer) value).intValue()), index, isSelected, cellHasFocus);
		}
	}

	/**
	 * Any attempt to make the text non-numeric will be rejected.
	 */
	protected static class EIntegerTextFieldDocument extends UilLimitedSizeDocument {
		private final UilIntegerValueComponent owner;

		public EIntegerTextFieldDocument(UilIntegerValueComponent owner) {
			super();
			this.owner = owner;
		}

		public EIntegerTextFieldDocument(UilIntegerValueComponent owner, final int charCount) {
			super(charCount);
			this.owner = owner;
		}

		/**
		 * Checks the text that would result, so a rejected insert leaves the document unchanged. A
		 * null string is ignored.
		 */
		public void insertString(final int offset, final String str, final AttributeSet attributes) throws BadLocationException {
			if (str != null) {
				String currentText = getText(0, getLength());
				String beforeOffset = currentText.substring(0, offset);
				String afterOffset = currentText.substring(offset);
				// Text "12" with "3" inserted at offset 1 gives "132".
				String proposedResult = new StringBuffer(beforeOffset).append(str).append(afterOffset).toString();

				if (isValidUpdate(proposedResult)) {
					super.insertString(offset, str, attributes);
				}
			}
		}

		/**
		 * Only the numeric form is checked here; the range is applied on focus loss. Empty text is
		 * allowed so the field can be cleared.
		 */
		protected boolean isValidUpdate(final String str) throws BadLocationException {
			boolean ok = true;

			if (str.length() != 0) {
				String temp = str;

				// Allow negative integers to be constructed...
				if ((owner.minimumValue_ < 0) && temp.equals("-")) {
					// A lone "-" is accepted as the start of a negative number, but only when
					// negatives are allowed.
					temp = "-0";
				}

				// Make sure the integer is wholly numeric.
				try {
					// Also rejects values outside int, such as "99999999999".
					Integer.parseInt(temp);
				} catch (NumberFormatException exc) {
					ok = false;
				}
				if (! ok) {
					Toolkit.getDefaultToolkit().beep();
				}
			}
			return ok;
		}

		public void remove(final int offs, final int len) throws BadLocationException {
			// A zero-length removal is ignored.
			if (len > 0) {
				String currentText = getText(0, getLength());
				String beforeOffset = currentText.substring(0, offs);
				// Text "1234" with 2 characters removed at offset 1 gives "14".
				String afterOffset = currentText.substring(offs + len);
				String proposedResult = new StringBuffer(beforeOffset).append(afterOffset).toString();

				if (isValidUpdate(proposedResult)) {
					super.remove(offs, len);
				}
			}
		}
	}
}
