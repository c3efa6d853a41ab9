package com.syrerio.pfdk.uil.dialogs.find;

/**
 * The IUilFindApplication serves as an interface for the UilFindPanel.  It provides a
 * common interface for the UilFindPanel to use to retrieve application provided find
 * data and run the application level find operation.
 *
 * @see UilFindPanel
 */
public interface IUilFindApplication extends Runnable {

	/**
	 * The find panel drives this contract on the event thread. Pressing Start disables Start,
	 * enables Stop, starts the animation and calls initialize. If initialize returns false, run()
	 * is started on a new minimum-priority thread. Pressing Stop calls cleanup and then stopFind.
	 * Neither call resets the buttons or the animation. The application must call
	 * UilFindPanel.findDone() to end the running state.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5698-TKS\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * The cleanup method is called when the user requests the find operation to
	 * stop.  The application may need to break out of a loop, set a flag, or
	 * perform other operations in the cleanup method in order to stop the find,
	 * which is actually implemented in the run method of this interface.  One way
	 * the cleanup may be done is to call Thread.interrupt() in the cleanup method
	 * and implement the run.  If Thread.interrupt() is called, your run() method
	 * should check for "Thread.currentThread().isInterrupted()" and return 
	 * immediately if it is "true". 
	 */
	public void cleanup();

	/**
	 * The getFindData method should return the IUilFindData object whose getPanel
	 * method provides a JPanel containing the application provided user input.
	 * The UilFindPanel gets it from the IUilFindApplication provided on its constructor.
	 *
	 * @see UilFindPanel#UilFindPanel
	 */
	public IUilFindData getFindData();

	/**
	 * The getFindResultsModel should return the IUilFindResultsModel object that will be
	 * used by the UilFindPanel to retrieve information about how find results are displayed.  
	 * The UilFindPanel gets it from the IUilFindApplication provided on its
	 * constructor.  It displays the result in a UilFindResultsTable.
	 *
	 * @see IUilFindResultsModel
	 * @see UilFindPanel#UilFindPanel
	 * @see UilFindResultsTable
	 */
	public IUilFindResultsModel getFindResultsModel();

	/**
	 * The initialize method provides an opportunity to precheck and possibly launch the run()
	 * method directly in lieu of having the find panel launch it via the run() method.  
	 * Returning "true" here will cause the find panel not to launch the run() method.
	 *
	 * @return "true" if the method launches the find itself and the find panel should not, or
	 * "false" if the find panel should launch the find via the run() method.
	 */
	public boolean initialize();
	
	/**
	 * The stopFind method is called when the user requests the find operation to stop.  The
	 * application may need to do some cleanup or reset operation here.  
	 */
	public void stopFind();
}
