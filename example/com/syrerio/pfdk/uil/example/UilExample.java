/*
 * Builds a small demo window for the library's widgets. main installs the Tivoli look and feel by
 * class name, then hands window building to the event dispatch thread. show builds a four-column
 * table model with fixed column classes and puts a UilViewOnlySFTable over it in a scroll pane in
 * the centre. A row along the bottom holds a date field and a button that opens an information
 * message box over the frame.
 */
package com.syrerio.pfdk.uil.example;

import com.syrerio.pfdk.uil.dialogs.UilMessageBox;
import com.syrerio.pfdk.uil.sftable.UilViewOnlySFTable;
import com.syrerio.pfdk.uil.util.UilDateField;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

/**
 * A short example of the library as a program uses it: the Tivoli look and feel, a view-only
 * sortable and filterable table, a date field and a message box.
 */
public class UilExample {

    public static void main(String[] args) throws Exception {
        // Set before any component exists, so every component created later takes the Tivoli
        // delegates; a class that cannot be loaded throws, which main passes on.
        UIManager.setLookAndFeel("com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel");
        // Swing components are created and shown only on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                show();
            }
        });
    }

    static void show() {
        // Final so the anonymous model below can read it; entry i is the class of column i, in the
        // same order as the column names.
        final Class[] types = {String.class, Integer.class, Date.class, Boolean.class};
        DefaultTableModel data = new DefaultTableModel(new Object[][] {
            {"Printer", 12, new GregorianCalendar(2024, 2, 1).getTime(), Boolean.TRUE},
            {"Scanner", 3, new GregorianCalendar(2023, 10, 15).getTime(), Boolean.FALSE},
            {"Router", 7, new GregorianCalendar(2024, 0, 20).getTime(), Boolean.TRUE},
            {"Monitor", 25, new GregorianCalendar(2022, 5, 9).getTime(), Boolean.FALSE}},
            new Object[] {"Device", "Count", "Installed", "Online"}) {
            // DefaultTableModel reports Object for every column; returning the real classes lets
            // the table pick a renderer per type, such as a check box for Boolean and the table's
            // Date renderer for the install dates.
            public Class getColumnClass(int column) {
                return types[column];
            }
        };
        final JFrame frame = new JFrame("UI library example");
        // Closing the window ends the program.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        JButton message = new JButton("Show message");
        message.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A new message box is built on each click.
                new UilMessageBox(null, "Example", UilMessageBox.TYPE_INFO,
                    "The table sorts from the buttons in its header and filters from its filter row.",
                    frame, true).displayMessage();
            }
        });
        JPanel controls = new JPanel(new FlowLayout(FlowLayout.LEFT));
        controls.add(new UilDateField());
        controls.add(message);

        // A JTable inside a JScrollPane puts its header into the pane's column header, which is
        // where the sort buttons and filter row appear.
        frame.getContentPane().add(new JScrollPane(new UilViewOnlySFTable(data, null)), BorderLayout.CENTER);
        frame.getContentPane().add(controls, BorderLayout.SOUTH);
        frame.setSize(600, 300);
        frame.setVisible(true);
    }
}
