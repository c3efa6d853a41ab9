/*
 * Places components into a GridBagLayout container in one of two ways. The static addComponent
 * overloads build a GridBagConstraints and add the component with it. An instance instead keeps a
 * cursor (currentRow_, currentCol_) and a grid of taken cells. Each addItem call puts a component
 * at the cursor, marks the cells its width and height cover, and steps right to the next free
 * cell, while nextColumn and nextRow move the cursor explicitly and also skip taken cells. The
 * taken-cell grid grows by copying whenever an item or a cursor move would reach its edge, and
 * instance defaults fill in any constraint an addItem overload leaves out.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.Border;

/** Adds components to a GridBagLayout container cell by cell, keeping track of the cells already taken. */
public class UilGridBagHelper
{
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Examplesoft" +
        "\n5698-TKS" +
        "\n(C) Copyright Examplesoft Ltd. 2000,2001. All rights reserved." +
        "\n\nUS Government Users Restricted Rights - Use, duplication, or" +
        "\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd." +
        "\n\n";

    private static final String CLASS_NAME =
        "UilGridBagHelper"; //$NON-NLS-1$
    /**
     * Cursor: the grid cell where the next addItem places its component. addItem only moves it
     * right along the same row; only the nextRow methods change the row.
     */
    private int currentRow_ = 0;
    private int currentCol_ = 0;

    private Container container_;

    /**
     * Dimensions of spaceTaken_. Every index written into spaceTaken_ must stay below these, which
     * is why addItem and each cursor move grow them first.
     */
    private int rowCount_ = 0;
    private int columnCount_ = 0;

    /**
     * Fallbacks for the addItem overloads that omit these arguments; with both weights at 1.0 each
     * default item takes a share of extra space in both directions.
     */
    private int defaultGridwidth_ = 1;
    private int defaultGridheight_ = 1;
    private int defaultAnchor_ = GridBagConstraints.NORTHWEST;
    private int defaultFill_ = GridBagConstraints.HORIZONTAL;
    private Insets defaultInsets_ = new Insets( 0, 0, 0, 0 );
    private double defaultWeightx_ = 1.0;
    private double defaultWeighty_ = 1.0;
    private int defaultIpadx_ = 0;
    private int defaultIpady_ = 0;

    private static int DEFAULT_ROWS = 10;
    private static int DEFAULT_COLUMNS = 10;

    /**
     * spaceTaken_[row][column] is true for each cell covered by an item added through addItem, so
     * the cursor can step over cells spanned by an earlier wider or taller item.
     */
    private boolean[][] spaceTaken_;

    /** Creates a helper for the container with a default grid size. */
    public UilGridBagHelper( Container container )
    {
        container_ = container;

        spaceTaken_ = new boolean[DEFAULT_ROWS][DEFAULT_COLUMNS];
        initSpaceTaken();

        rowCount_ = DEFAULT_ROWS;
        columnCount_ = DEFAULT_COLUMNS;
    }

    /** Creates a helper for the container with the given grid size; one extra row is reserved. */
    public UilGridBagHelper( Container container, int width, int height )
    {
        // The extra row means a helper created for 3 columns by 4 rows starts with a 5 by 3
        // spaceTaken_.
        height++;
        container_ = container;

        // Indexed row first, then column, matching every other access to spaceTaken_.
        spaceTaken_ = new boolean[height][width];
        initSpaceTaken();

        rowCount_ = height;
        columnCount_ = width;
    }

    /**
     * Builds a fresh GridBagConstraints for each call, so no constraint object is shared between
     * components; ipadx and ipady are set to zero and insets keep the GridBagConstraints default
     * of zero on every side.
     */
    public static void addComponent(
        Container container,
        Component component,
        int      gridx,
        int      gridy,
        int      gridwidth,
        int      gridheight,
        double   weightx,
        double   weighty,
        int      fill,
        int      anchor )
    {
        GridBagConstraints constraints = new GridBagConstraints();
        {
            constraints.gridx      = gridx;
            constraints.gridy      = gridy;
            constraints.gridwidth  = gridwidth;
            constraints.gridheight = gridheight;
            constraints.weightx    = weightx;
            constraints.weighty    = weighty;
            constraints.fill       = fill;
            constraints.anchor     = anchor;
            constraints.ipadx      = 0;
            constraints.ipady      = 0;
        }
        addComponent( container, component, constraints );
        constraints = null;
    }

    public static void addComponent(
        Container container,
        Component component,
        int      gridx,
        int      gridy,
        int      gridwidth,
        int      gridheight,
        double   weightx,
        double   weighty,
        int      ipadx,
        int      ipady,
        int      fill,
        int      anchor )
    {
        GridBagConstraints constraints = new GridBagConstraints();
        {
            constraints.gridx      = gridx;
            constraints.gridy      = gridy;
            constraints.gridwidth  = gridwidth;
            constraints.gridheight = gridheight;
            constraints.weightx    = weightx;
            constraints.weighty    = weighty;
            constraints.ipadx      = ipadx;
            constraints.ipady      = ipady;
            constraints.fill       = fill;
            constraints.anchor     = anchor;
        }
        addComponent( container, component, constraints );
        constraints = null;
    }

    public static void addComponent(
        Container container,
        Component component,
        int      gridx,
        int      gridy,
        int      gridwidth,
        int      gridheight,
        double   weightx,
        double   weighty,
        Insets   insets,
        int      fill,
        int      anchor )
    {
        // ipadx and ipady keep their GridBagConstraints defaults of zero in this overload.
        GridBagConstraints constraints = new GridBagConstraints();
        {
            constraints.gridx      = gridx;
            constraints.gridy      = gridy;
            constraints.gridwidth  = gridwidth;
            constraints.gridheight = gridheight;
            constraints.weightx    = weightx;
            constraints.weighty    = weighty;
            constraints.insets     = insets;
            constraints.fill       = fill;
            constraints.anchor     = anchor;
        }
        addComponent( container, component, constraints );
        constraints = null;
    }

    public static void addComponent(
        Container container,
        Component component,
        int      gridx,
        int      gridy,
        int      gridwidth,
        int      gridheight,
        double   weightx,
        double   weighty,
        Insets   insets,
        int      fill,
        int      anchor,
        int      ipadx,
        int      ipady )
    {
        GridBagConstraints constraints = new GridBagConstraints();
        {
            constraints.gridx      = gridx;
            constraints.gridy      = gridy;
            constraints.gridwidth  = gridwidth;
            constraints.gridheight = gridheight;
            constraints.weightx    = weightx;
            constraints.weighty    = weighty;
            constraints.insets     = insets;
            constraints.fill       = fill;
            constraints.anchor     = anchor;
            constraints.ipadx      = ipadx;
            constraints.ipady      = ipady;
        }
        addComponent( container, component, constraints );
        constraints = null;
    }

    /** Adds the component with the constraints; the container must use a GridBagLayout. */
    public static void addComponent(
        Container             container,
        Component             component,
        GridBagConstraints    constraints )
    {
        // GridBagConstraints only mean something to a GridBagLayout, so any other layout is
        // rejected and its toString becomes the exception message.
        if ( !( container.getLayout() instanceof GridBagLayout ) )
        {
            throw new IllegalArgumentException( container.getLayout().toString() );
        }

        ( container ).add( component, constraints );
    }

    /**
     * Uses every default, so the component covers defaultGridwidth_ by defaultGridheight_ cells
     * starting at the cursor.
     */
    public void addItem( Component component )
    {
        addItem( component, defaultGridwidth_, defaultGridheight_, defaultWeightx_, defaultWeighty_, defaultInsets_, defaultFill_, defaultAnchor_, defaultIpadx_, defaultIpady_ );
    }

    public void addItem( Component component, int gridWidth, int gridHeight )
    {
        addItem( component, gridWidth, gridHeight, defaultWeightx_, defaultWeighty_, defaultInsets_, defaultFill_, defaultAnchor_, defaultIpadx_, defaultIpady_ );
    }

    public void addItem( Component component, int gridWidth, int gridHeight, double weightX, double weightY )
    {
        addItem( component, gridWidth, gridHeight, weightX, weightY, defaultInsets_, defaultFill_, defaultAnchor_, defaultIpadx_, defaultIpady_ );
    }

    /** Adds the component at the current cell, marks its cells as taken and moves to the next free column. */
    public void addItem( Component component, int gridWidth, int gridHeight, double weightX, double weightY, Insets insets, int fill, int anchor, int ipadx, int ipady )
    {
        // The component is added to the container before the grid is checked, so the layout
        // receives the cell position even when the bookkeeping below has to grow.
        addComponent(
            container_, 
            component, 
            currentCol_,
            currentRow_,
            gridWidth,
            gridHeight,
            weightX,
            weightY,
            insets,
            fill,
            anchor,
            ipadx, 
            ipady );

        // Grows when the item reaches or passes the last column, adding five spare columns past
        // its width. Example: with 10 columns, currentCol_ 8 and gridWidth 3, 10 <= 11 holds, so 8
        // columns are added, giving 18, and columns 8 to 10 can then be marked.
        if ( columnCount_ <= ( currentCol_ + gridWidth ) )
        {
            incrColumnCount( ( gridWidth + 5 ) );
        }

        if ( rowCount_ <= ( currentRow_ + gridHeight ) )
        {
            incrRowCount( ( gridHeight + 5 ) );
        }

        // Marks the gridHeight by gridWidth block starting at the cursor; a width or height of
        // zero or less marks nothing.
        for ( int i = 0; i < gridHeight; i++ )
        {
            for ( int j = 0; j < gridWidth; j++ )
            {
                spaceTaken_[i + currentRow_][j + currentCol_] = true;
            }
        }

        // Moves right along the same row only, past any cells already taken.
        moveToNextColumn();
    }

    public void addItem( JComponent component, int gridWidth, int gridHeight, double weightX, double weightY, Insets insets, int fill, int anchor, int ipadx, int ipady, Border border )
    {
        // The border is set before delegating, so it is in place when the component is added.
        JComponent tmp = component;
        {
            tmp.setBorder( border );
        }
        addItem( tmp, gridWidth, gridHeight, weightX, weightY, insets, fill, anchor, ipadx, ipady );
    }

    public void addItem( JComponent component, int gridWidth, int gridHeight, double weightX, double weightY, Border border )
    {
        JComponent tmp = component;
        {
            tmp.setBorder( border );
        }
        addItem( tmp, gridWidth, gridHeight, weightX, weightY );
    }

    public void addItem( JComponent component, int gridWidth, int gridHeight, Border border )
    {
        JComponent tmp = component;
        {
            tmp.setBorder( border );
        }
        addItem( tmp, gridWidth, gridHeight );
    }

    public void addItem( JComponent component, Border border )
    {
        JComponent tmp = component;
        {
            tmp.setBorder( border );
        }
        addItem( tmp );
    }

    public int getDefaultAnchor()
    {
        return defaultAnchor_;
    }

    public int getDefaultFill()
    {
        return defaultFill_;
    }

    public int getDefaultGridheight()
    {
        return defaultGridheight_;
    }

    public int getDefaultGridwidth()
    {
        return defaultGridwidth_;
    }

    /**
     * Returns the stored Insets object itself, so changing its fields alters the insets that later
     * default addItem calls pass.
     */
    public Insets getDefaultInsets()
    {
        return defaultInsets_;
    }

    public int getDefaultIpadx()
    {
        return defaultIpadx_;
    }

    public int getDefaultIpady()
    {
        return defaultIpady_;
    }

    public double getDefaultWeightx()
    {
        return defaultWeightx_;
    }

    public double getDefaultWeighty()
    {
        return defaultWeighty_;
    }

    /** Widens the grid by val columns, keeping the taken cells. */
    private void incrColumnCount( int val )
    {
        // Copies the old grid into a wider one; the new cells from oldColumnCount on start as
        // false.
        int oldColumnCount = columnCount_;

        columnCount_ = ( columnCount_ + val );
        // clone copies only the outer array and shares its row arrays, which is enough here
        // because the old rows are only read once spaceTaken_ points to the new array.
        boolean oldSpaceTaken[][] = spaceTaken_.clone();

        spaceTaken_ = new boolean[rowCount_][columnCount_];

        // The counts were updated above, so this clears the whole new array before the old values
        // are copied back.
        initSpaceTaken();

        for ( int i = 0; i < rowCount_; i++ )
        {
            for ( int j = 0; j < oldColumnCount; j++ )
            {
                spaceTaken_[i][j] = oldSpaceTaken[i][j];
            }
        }
    }

    /** Adds val rows to the grid, keeping the taken cells. */
    private void incrRowCount( int val )
    {
        int oldRowCount = rowCount_;

        rowCount_ = ( rowCount_ + val );
        boolean oldSpaceTaken[][] = spaceTaken_.clone();

        spaceTaken_ = new boolean[rowCount_][columnCount_];

        initSpaceTaken();

        // Copies every old row at full width; rows from oldRowCount on stay free.
        for ( int i = 0; i < oldRowCount; i++ )
        {
            for ( int j = 0; j < columnCount_; j++ )
            {
                spaceTaken_[i][j] = oldSpaceTaken[i][j];
            }
        }
    }

    /**
     * Clears each cell inside rowCount_ by columnCount_, so spaceTaken_ must be at least that
     * large when this runs.
     */
    private void initSpaceTaken()
    {
        for ( int i = 0; i < rowCount_; i++ )
        {
            for ( int j = 0; j < columnCount_; j++ )
            {
                spaceTaken_[i][j] = false;
            }
        }
    }

    private void moveToNextColumn()
    {
        // Grows before incrementing, so currentCol_ + 1 is a valid column before the cursor moves
        // onto it.
        if ( columnCount_ <= ( currentCol_ + 1 ) )
        {
            incrColumnCount( 5 );
        }

        currentCol_++;

        // Each recursive call steps one more column and grows the grid as needed, so the loop ends
        // on the first free cell to the right.
        while ( spaceTaken_[currentRow_][currentCol_] )
        {
            moveToNextColumn();
        }
    }

    /**
     * Unlike nextRow, a taken first cell here makes the cursor skip whole rows instead of moving
     * right within the row.
     */
    private void moveToNextRow()
    {
        if ( rowCount_ <= ( currentRow_ + 1 ) )
        {
            incrRowCount( 5 );
        }

        currentRow_++;
        currentCol_ = 0;

        while ( spaceTaken_[currentRow_][currentCol_] )
        {
            moveToNextRow();
        }
    }

    /**
     * Leaves the current cell empty and moves right to the next free cell, using the same steps as
     * moveToNextColumn.
     */
    public void nextColumn()
    {
        if ( columnCount_ <= ( currentCol_ + 1 ) )
        {
            incrColumnCount( 5 );
        }

        currentCol_++;

        while ( spaceTaken_[currentRow_][currentCol_] )
        {
            moveToNextColumn();
        }
    }

    /**
     * Jumps num columns, growing by num + 5 when the target reaches the edge. Example: at column 2
     * with 10 columns, nextColumn(4) lands on column 6 without growing, and if column 6 is taken
     * the cursor keeps moving right.
     */
    public void nextColumn( int num )
    {
        if ( columnCount_ <= ( currentCol_ + num ) )
        {
            incrColumnCount( ( num + 5 ) );
        }

        currentCol_ += num;

        while ( spaceTaken_[currentRow_][currentCol_] )
        {
            moveToNextColumn();
        }
    }

    /**
     * Starts the next row at column 0 and moves right past cells taken by taller items above.
     * Example: an item added at row 0, column 0 with gridHeight 2 took row 1, column 0, so nextRow
     * lands on row 1, column 1 if that cell is free.
     */
    public void nextRow()
    {
        if ( rowCount_ <= ( currentRow_ + 1 ) )
        {
            incrRowCount( 5 );
        }

        currentRow_++;
        currentCol_ = 0;

        while ( spaceTaken_[currentRow_][currentCol_] )
        {
            moveToNextColumn();
        }
    }

    /**
     * Skips num rows at once; only the landing row is searched for a free cell, so free cells in
     * the skipped rows stay unused.
     */
    public void nextRow( int num )
    {
        if ( rowCount_ <= ( currentRow_ + num ) )
        {
            incrRowCount( ( num + 5 ) );
        }

        currentRow_ += num;
        currentCol_ = 0;

        while ( spaceTaken_[currentRow_][currentCol_] )
        {
            moveToNextColumn();
        }
    }

    public void setDefaultAnchor( int anchor )
    {
        defaultAnchor_ = anchor;
    }

    public void setDefaultFill( int fill )
    {
        defaultFill_ = fill;
    }

    public void setDefaultGridheight( int height )
    {
        defaultGridheight_ = height;
    }

    /**
     * Read by addItem(Component) and addItem(JComponent, Border); the other addItem overloads take
     * the span as arguments.
     */
    public void setDefaultGridwidth( int width )
    {
        defaultGridwidth_ = width;
    }

    public void setDefaultInsets( Insets insets )
    {
        defaultInsets_ = insets;
    }

    public void setDefaultIpadx( int ipadx )
    {
        defaultIpadx_ = ipadx;
    }

    public void setDefaultIpady( int ipady )
    {
        defaultIpady_ = ipady;
    }

    public void setDefaultWeightx( double weight )
    {
        defaultWeightx_ = weight;
    }

    public void setDefaultWeighty( double weight )
    {
        defaultWeighty_ = weight;
    }
}
