/*
 * Lays out a heading above the current sheet's content and a row of four buttons below it, and
 * steps through sheets kept in the order they were added. A controller, created lazily as
 * SimpleUilWizardController when none is set, chooses the targets of Back and Next, decides
 * whether the current sheet may be left, and says which buttons are enabled. start() must be
 * called once the sheets are added: it calls doPrepare, then prepares sheet 0 and shows it. Until
 * then no sheet is selected and every button is disabled. Each press asks the controller to
 * validate, calls sheetHidden, and then either prepares and shows the target or finishes or
 * cancels.
 */
package com.syrerio.pfdk.uil.wizard;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.propsheet.UilTreePropertiesPanel;
import com.syrerio.pfdk.uil.util.UilButtonPanel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A wizard: a panel that shows its sheets one at a time, in the order they were added, below the
 * sheet's heading, icon and tip, with Back, Next, Finish and Cancel buttons. An
 * IUilWizardController decides where Back and Next go, which buttons are enabled and whether a
 * sheet may be left; without one given, a SimpleUilWizardController is used.
 */
public class UilWizard extends JPanel implements ActionListener
{
    /**
     * Sheets in the order addSheet received them; selectedIndex_ is an index into this vector.
     */
    private final Vector sheets_ = new Vector();
    /**
     * Null until setController or the first getController call; getController fills it lazily.
     */
    private IUilWizardController controller_;
    /**
     * Stays -1 until show() first runs. While it is -1, updateButtonsState disables every button,
     * and actionPerformed reads the sheet at this index.
     */
    private int selectedIndex_ = -1;
    /**
     * One heading is shared by all sheets: show() takes it from the sheet being left and hands it
     * to the new one.
     */
    private final UilTreePropertiesPanel.HeadingUI heading_ = new UilTreePropertiesPanel.HeadingUI();
    /**
     * Holds only the content pane of the sheet shown; show() empties it before adding the next.
     */
    private final JPanel sheetPanel_ = new JPanel(new BorderLayout());
    private final JButton backButton_;
    private final JButton nextButton_;
    private final JButton finishButton_;
    private final JButton cancelButton_;

    public UilWizard()
    {
        this(null);
    }

    /**
     * @param prefs the preferences of the button texts, or null for the default preferences
     */
    public UilWizard(IntlPreferences prefs)
    {
        super(new BorderLayout());
        // Button labels come from the internal resource bundle for the given preferences. A
        // missing key makes getString throw MissingResourceException, so the constructor fails.
        ResourceBundle res = IntlUtilities.getBundle(prefs, "com.syrerio.pfdk.uil.resources.UilInternalResources");
        backButton_ = new JButton(res.getString("TEXT_WIZARD_BACK_BUTTON"));
        nextButton_ = new JButton(res.getString("TEXT_WIZARD_NEXT_BUTTON"));
        finishButton_ = new JButton(res.getString("TEXT_WIZARD_FINISH_BUTTON"));
        cancelButton_ = new JButton(res.getString("TEXT_WIZARD_CANCEL_BUTTON"));
        UilButtonPanel buttons = new UilButtonPanel();
        // This array fixes the order in which the buttons are added to the button panel: Back,
        // Next, Finish, Cancel.
        JButton[] all = {backButton_, nextButton_, finishButton_, cancelButton_};
        for (int i = 0; i < all.length; i++)
        {
            // This wizard is the single listener of all four buttons; actionPerformed tells them
            // apart by the event source.
            all[i].addActionListener(this);
            buttons.add(all[i]);
        }
        add(heading_, BorderLayout.NORTH);
        add(sheetPanel_, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        // With no sheet selected, this disables all four buttons. It also makes getController
        // create the default controller here, so a controller set later replaces that one.
        updateButtonsState();
    }

    public void addSheet(UilWizardSheet sheet)
    {
        // Duplicates are not checked. A sheet added twice is found by indexOf in show() at its
        // first position.
        sheets_.addElement(sheet);
    }

    public UilWizardSheet getSheetAt(int index)
    {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1,
        // including -1.
        return (UilWizardSheet) sheets_.elementAt(index);
    }

    public int getSheetCount()
    {
        return sheets_.size();
    }

    /** The index of the sheet shown, or -1 when none is. */
    public int getSelectedIndex()
    {
        return selectedIndex_;
    }

    public IUilWizardController getController()
    {
        if (controller_ == null)
        {
            controller_ = new SimpleUilWizardController(this);
        }
        return controller_;
    }

    public void setController(IUilWizardController controller)
    {
        // Replacing the controller does not refresh the buttons; that happens on the next show()
        // or updateButtonsState call.
        controller_ = controller;
    }

    /**
     * Starts the wizard on its first sheet; the first sheet goes on the controller's Back stack.
     */
    public void start()
    {
        IUilWizardController controller = getController();
        // doPrepare runs even when there are no sheets; with none, nothing is shown and the
        // buttons stay disabled.
        controller.doPrepare();
        if (getSheetCount() > 0)
        {
            // Sheet 0 is prepared as if it were reached by Next, before show() makes it current.
            controller.prepareSheet(getSheetAt(0), IUilWizardController.NEXT);
            show(getSheetAt(0));
        }
    }

    /** Enables each button as the controller says. */
    public void updateButtonsState()
    {
        // Before start() shows a sheet, every button is off whatever the controller answers.
        boolean started = selectedIndex_ != -1;
        IUilWizardController controller = getController();
        backButton_.setEnabled(started && controller.isBackEnabled());
        nextButton_.setEnabled(started && controller.isNextEnabled());
        finishButton_.setEnabled(started && controller.isFinishEnabled());
        cancelButton_.setEnabled(started && controller.isCancelEnabled());
    }

    public void actionPerformed(ActionEvent e)
    {
        IUilWizardController controller = getController();
        // Presses arrive only after a sheet is shown, because the buttons are disabled before
        // that. A direct call with no sheet shown makes getSheetAt(-1) throw.
        UilWizardSheet current = getSheetAt(selectedIndex_);
        if (e.getSource() == nextButton_ || e.getSource() == backButton_)
        {
            int button = (e.getSource() == nextButton_) ? IUilWizardController.NEXT : IUilWizardController.BACK;
            // A null target from the controller leaves the wizard on the current sheet without
            // calling validateSheet.
            UilWizardSheet target = (button == IUilWizardController.NEXT) ? controller.getNextSheet() : controller.getBackSheet();
            // The controller may veto the move. Only on approval is the current sheet hidden, the
            // target prepared and then shown, in that order.
            if (target != null && controller.validateSheet(current, target, button))
            {
                controller.sheetHidden(current);
                controller.prepareSheet(target, button);
                show(target);
            }
        }
        else if (e.getSource() == finishButton_)
        {
            // Finish and Cancel pass no target. After approval the current sheet is told it is
            // hidden, but selectedIndex_ and the shown content stay as they are.
            if (controller.validateSheet(current, null, IUilWizardController.FINISH))
            {
                controller.sheetHidden(current);
                controller.doFinish();
            }
        }
        else if (e.getSource() == cancelButton_)
        {
            if (controller.validateSheet(current, null, IUilWizardController.CANCEL))
            {
                controller.sheetHidden(current);
                controller.doCancel();
            }
        }
    }

    private void show(UilWizardSheet sheet)
    {
        if (selectedIndex_ != -1)
        {
            // Detaches the shared heading from the sheet being left.
            getSheetAt(selectedIndex_).setUI(null);
        }
        // indexOf returns -1 for a sheet never added, which leaves no sheet selected and disables
        // every button.
        selectedIndex_ = sheets_.indexOf(sheet);
        sheet.setUI(heading_);
        heading_.setHeading(sheet.getHeading());
        heading_.setIcon(sheet.getIcon());
        heading_.setTip(sheet.getTip());
        // removeAll followed by add keeps only the new content pane; revalidate and repaint make
        // Swing lay out and redraw the change.
        sheetPanel_.removeAll();
        sheetPanel_.add(sheet.getContentPane(), BorderLayout.CENTER);
        sheetPanel_.revalidate();
        sheetPanel_.repaint();
        // sheetShown runs after the new sheet is in place and before the buttons are refreshed, so
        // the controller's enablement answers can reflect the sheet just shown.
        getController().sheetShown(sheet);
        updateButtonsState();
    }
}
