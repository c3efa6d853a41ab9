package com.syrerio.pfdk.uil.help;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

import javax.swing.JPanel;

/**
 * A private listener to redo and redraw the tree after a component is added.
 */

class NavigatorListener implements ContainerListener
{
	private JPanel topPanel_ = null;
		
	/**
	 * The constructor.
	 */
	
	public NavigatorListener( JPanel topPanel_ )
	{
		super();
		this.topPanel_ = topPanel_;
	}
	
	/**
	 * @see java.awt.event.ContainerListener
	 */
	 
	public void componentAdded(ContainerEvent event)
	{
		// The top panel is laid out and drawn again; the UIs of the added navigator, which may
		// still be loading its data, are left as they are.
		topPanel_.revalidate();
		topPanel_.repaint();
		
		Component child = event.getChild();
		// Attaching this same listener to added containers makes additions nested at any depth
		// trigger the refresh too.
		if ((child instanceof Container)) 
		{
			((Container)child).addContainerListener(this);
		}
	}
	
	/**
	 * @see java.awt.event.ContainerListener
	 */
	public void componentRemoved(ContainerEvent event)
	{		
		Component child = event.getChild();	
		// Detaching here mirrors componentAdded down the whole removed subtree, so it stops
		// triggering refreshes.
		if ((child instanceof Container)) 
		{
			((Container)child).removeContainerListener(this);
			Component[] children = ((Container)child).getComponents();
			for (int i = 0; i < children.length; i++)
			{
				componentRemoved(new ContainerEvent(child, ContainerEvent.COMPONENT_REMOVED, children[i]));
			}
		}
	}
}
