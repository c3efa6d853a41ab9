package com.syrerio.pfdk.uil.util;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import java.util.Vector;

import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Keymap;

/**
 * This class contains various utilities for handling key strokes.
 */
 
public class UilKeyUtilities {

	/** Copyright notice. */
	private static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n"
		+ "5698-TKS\n"
		+ "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\n"
		+ "US Government Users Restricted Rights - Use, duplication, or\n"
		+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
		
	// Constants for cut, copy,and paste key actions.
	public static final String CUT_ACTION_COMMAND   = "CUT_MENU";
	/**
	 * These are the action commands the registered listener receives, one per action kind.
	 */
	public static final String COPY_ACTION_COMMAND  = "COPY_MENU";
	public static final String PASTE_ACTION_COMMAND = "PASTE_MENU";

	// JTextField used to determine cut,copy,paste actions 
	// and key strokes use to invoke those actions.
	private static JTextField textField_ = new JTextField();

	// Action objects associated with the cut,copy,and paste actions.
	private static Action cutAction_ = null;
	/**
	 * Found by scanning textField_'s actions; null until found.
	 */
	private static Action copyAction_ = null;
	private static Action pasteAction_ = null;


	// Enumeration values for key actions. 
	private static final int UNKNOWN_KEY = 0;
	private static final int CUT_KEY = 1;
	private static final int COPY_KEY = 2;
	private static final int PASTE_KEY = 3;

	// Arrays of key strokes used to invoke the cut,copy,and paste actions.
	private static KeyStroke[] cutKeys   = getCutKeyStrokes();
	/**
	 * These initializers call textField_ and the action fields declared above, so those must stay
	 * above. Otherwise textField_ would still be null, and the "= null" initializers would wipe
	 * the actions found here. The first call scans once for all three actions.
	 */
	private static KeyStroke[] copyKeys  = getCopyKeyStrokes();
	private static KeyStroke[] pasteKeys = getPasteKeyStrokes();


	/**
	 * Initializes the cutAction_,copyAction_,and pasteAction_ fields
	 * from the actions of textField_.
	 */
 
	private static void getActionsFromJTextField() {
	    // Get all of the actions on the JTextField.
	    Action[] actions = textField_.getActions();

	    if (actions != null) {
			// Actions are matched by class; a later match of the same kind replaces an earlier
			// one.
			for (int i = 0; i < actions.length; i++) {
				Action a = actions[i];

				// Does this action represent a cut, copy, or paste action?
				if (a instanceof DefaultEditorKit.CutAction) {
					// This action is a cut action.
					cutAction_ = a;
				}
				else
					if (a instanceof DefaultEditorKit.CopyAction) {
						// This action is a copy action.
						copyAction_ = a;

					}
					else
						if (a instanceof DefaultEditorKit.PasteAction) {
							// This action is a paste action.
							pasteAction_ = a;
				}
			}
	    }
	}

	/**
	 * Get the KeyStrokes associated with the copy action.
	 *
	 * @return KeyStroke[] or null if no KeyStrokes are mapped to the copy action.
	 * @see UilKeyUtilities#getActionsFromJTextField()
	 */

	private static KeyStroke[] getCopyKeyStrokes() {
		KeyStroke[] keys = null;

		// Scans again on each call for as long as no copy action has been found.
		if (copyAction_ == null)
		{
			getActionsFromJTextField();
		}

		if (copyAction_ != null)
		{
			// Strokes come from a plain JTextField's input map, not from the component they are
			// later registered on.
			keys = getKeyStrokesForAction(copyAction_);
	    }

		return keys;
	}

	/**
	 * Get the KeyStrokes that textField_'s input map binds to the action's name.
	 *
	 * @return KeyStroke[] or null if no KeyStrokes are bound to the action.
	 */

	private static KeyStroke[] getKeyStrokesForAction(Action action) {
		InputMap inputMap = textField_.getInputMap();
		KeyStroke[] all = inputMap.allKeys();
		Vector keys = new Vector();
		for (int i = 0; all != null && i < all.length; i++) {
			if (action.getValue(Action.NAME).equals(inputMap.get(all[i]))) {
				keys.addElement(all[i]);
			}
		}
		return keys.isEmpty() ? null : (KeyStroke[]) keys.toArray(new KeyStroke[keys.size()]);
	}

	/**
	 * Get the KeyStrokes associated with the cut action.
	 *
	 * @return KeyStroke[] or null if no KeyStrokes are mapped to the cut action.
	 * @see UilKeyUtilities#getActionsFromJTextField()
	 */

	private static KeyStroke[] getCutKeyStrokes() {
		KeyStroke[] keys = null;
		
		if (cutAction_ == null)
		{
			getActionsFromJTextField();
		}

		if (cutAction_ != null)
		{
			keys = getKeyStrokesForAction(cutAction_);
		}

		return keys;
	}

	/**
	 * Return the enumeration value representing the KeyEvent action.
	 * One of UNKNOWN_KEY,CUT_KEY,COPY_KEY,or PASTE_KEY
	 *
	 * @param keyEvent KeyEvent
	 * @return int
	 */

	private static int getKeyActionName(KeyEvent keyEvent) {
		int keyActionName = UNKNOWN_KEY;

		// Convert keyEvent into a keyStroke.
		KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(keyEvent);

		// Get the Action associated with keyStroke.
		Keymap theKeyMap = textField_.getKeymap();

		if (theKeyMap != null) {
			Action a = theKeyMap.getAction(keyStroke);

			// Does this action represent a cut,copy,or paste action?
			if (a instanceof DefaultEditorKit.CutAction) {
				// This action is a cut action.
				keyActionName = CUT_KEY;
			}
			else if (a instanceof DefaultEditorKit.CopyAction) {
				// This action is a copy action.
				keyActionName = COPY_KEY;
			}
			else if (a instanceof DefaultEditorKit.PasteAction) {
				// This action is a paste action.
				keyActionName = PASTE_KEY;
			}
		}

		return keyActionName;
	}

	/**
	 * Get the KeyStrokes associated with the paste action.
	 *
	 * @return KeyStroke[] or null if no KeyStrokes are mapped to the paste action.
	 * @see UilKeyUtilities#getActionsFromJTextField()
	 */

	private static KeyStroke[] getPasteKeyStrokes() {
		KeyStroke[] keys = null;

		if (pasteAction_ == null)
		{
			getActionsFromJTextField();
		}

		if (pasteAction_ != null) {
			keys = getKeyStrokesForAction(pasteAction_);
		}

		return keys;
	}

	/**
	 * Register the copy action KeyStrokes on the specified
	 * component to invoke the specified listener.
	 *
	 * @param component JComponent
	 * @param listener ActionListener
	 * @param condition int
	 **/

    public static void registerCopyKeyboardAction(JComponent component,ActionListener listener,int condition) {
    	// Null when no copy action was found, so nothing is registered.
    	if (copyKeys != null) {
			// Register each stroke as a separate action.
			// Note : the Platform's ActionListener.actionPerformed ( ActionEvent e )
			// method must discover that the ActionCommand associated with the NotifyEvent (e)
			// is either CUT_ACTION_COMMAND,COPY_ACTION_COMMAND,or PASTE_ACTION_COMMAND.
			for (int i = 0; i < copyKeys.length; i++) {
				// Every stroke gets the same command, so the listener sees COPY_ACTION_COMMAND
				// whichever stroke was pressed. Registering replaces any earlier binding of that
				// stroke on the component.
				component.registerKeyboardAction(listener,COPY_ACTION_COMMAND,copyKeys[i],condition);
			}
	    }
	}

	/**
	 * Register the cut,copy and paste action KeyStrokes on the specified
	 * component to invoke the specified listener.
	 *
	 * @param component JComponent
	 * @param listener ActionListener
	 * @param condition int
	 **/

    public static void registerCutCopyPasteKeyboardActions(JComponent component,ActionListener listener,int condition) {
		registerCutKeyboardAction(component,listener,condition);
		registerCopyKeyboardAction(component,listener,condition);
		registerPasteKeyboardAction(component,listener,condition);
	}

	/**
	 * Register the cut action KeyStrokes on the specified
	 * component to invoke the specified listener.
	 *
	 * @param component JComponent
	 * @param listener ActionListener
	 * @param condition int
	 **/

    public static void registerCutKeyboardAction(JComponent component,ActionListener listener,int condition) {
		if (cutKeys != null) {
			// Register each stroke as a separate action.
			// Note : the Platform's ActionListener.actionPerformed ( ActionEvent e )
			// method must discover that the ActionCommand associated with the NotifyEvent (e)
			// is either CUT_ACTION_COMMAND,COPY_ACTION_COMMAND,or PASTE_ACTION_COMMAND.
			for (int i = 0; i < cutKeys.length; i++) {
				component.registerKeyboardAction(listener,CUT_ACTION_COMMAND,cutKeys[i],condition);
			}
	    }
	}

	/**
	 * Register the paste action KeyStrokes on the specified
	 * component to invoke the specified listener.
	 *
	 * @param component JComponent
	 * @param listener ActionListener
	 * @param condition int
	 **/

    public static void registerPasteKeyboardAction(JComponent component,ActionListener listener,int condition) {
		if (pasteKeys != null) {
			// Register each stroke as a separate action.
			// Note : the Platform's ActionListener.actionPerformed ( ActionEvent e )
			// method must discover that the ActionCommand associated with the NotifyEvent (e)
			// is either CUT_ACTION_COMMAND,COPY_ACTION_COMMAND,or PASTE_ACTION_COMMAND.
			for (int i = 0; i < pasteKeys.length; i++) {
				component.registerKeyboardAction(listener,PASTE_ACTION_COMMAND,pasteKeys[i],condition);
			}
	    }
	}

	/**
	 * Unregister the copy action KeyStrokes on the specified
	 * component.
	 *
	 * @param component JComponent
	 **/

    public static void unregisterCopyKeyboardAction(JComponent component) {
		if (copyKeys != null) {
			for (int i = 0; i < copyKeys.length; i++) {
				// This removes the stroke's binding from the component whether or not it was
				// registered here.
				component.unregisterKeyboardAction(copyKeys[i]);
			}
		}
	}

	/**
	 * Unregister the cut,copy and paste action KeyStrokes on the specified
	 * component.
	 *
	 * @param component JComponent
	 **/

    public static void unregisterCutCopyPasteKeyboardActions(JComponent component) {
		unregisterCutKeyboardAction(component);
		unregisterCopyKeyboardAction(component);
		unregisterPasteKeyboardAction(component);
	}

	/**
	 * Unregister the cut action KeyStrokes on the specified
	 * component.
	 *
	 * @param component JComponent
	 **/

    public static void unregisterCutKeyboardAction(JComponent component) {
		if (cutKeys != null) {
			for (int i = 0; i < cutKeys.length; i++) {
				component.unregisterKeyboardAction(cutKeys[i]);
			}
		}
	}

	/**
	 * Unregister the paste action KeyStrokes on the specified
	 * component.
	 *
	 * @param component JComponent
	 **/

    public static void unregisterPasteKeyboardAction(JComponent component) {
		if (pasteKeys != null) {
			for (int i = 0; i < pasteKeys.length; i++) {
				component.unregisterKeyboardAction(pasteKeys[i]);
			}
		}
	}
}
