package com.syrerio.pfdk.uil.plaf;

import static org.junit.Assert.*;

import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import org.junit.After;
import org.junit.Test;

public class UilTivoliLookAndFeelTest {
    @After
    public void restore() throws Exception {
        UIManager.setLookAndFeel(new MetalLookAndFeel());
    }

    @Test
    public void installsByClassName() throws Exception {
        UIManager.setLookAndFeel("com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel");
        assertTrue(new JButton("b").getUI() instanceof UilTivoliButtonUI);
    }
}
