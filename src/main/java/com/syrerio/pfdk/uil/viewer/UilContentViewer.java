package com.syrerio.pfdk.uil.viewer;

import ice.pilots.html4.DDocument;
import ice.pilots.html4.ThePilot;
import ice.storm.ContentLoader;
import ice.storm.StormBase;
import ice.storm.StormCallback;
import ice.storm.StormPrinter;
import ice.storm.Viewport;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A class which can be used to render HTML content.
 * <p>
 * This example implementation displays content in a JPanel or JFrame. To
 * override this behavior, subclasses can override the <code>initialize()</code>
 * method to provide an alternative scheme. In general, Storm requires you to
 * implement three methods to completely specify how content is rendered to the
 * user. These are:
 * <ul>
 * <li><code>initialize()</code> - initialize the viewer. The implementation
 * may attach the viewer to a bean, show the viewer in a frame, associate
 * menu items, etc.
 * <li><code>createTopLevelContainer()</code> - return a Container with which
 * hosts a single viewer's contents. In some cases, the innermost container
 * (such as a JPanel) can be returned.
 * <li><code>disposeTopLevelContainer()</code> - This is the companion method
 * to <code>createTopLevelContainer()</code> and should perform any 
 * necessary work to dispose of this instance, the container passed in,
 * or any internal viewer objects not otherwise garbage collected.
 * </ul>
 * <p>To load content into a viewer called myViewer, obtain its Storm base
 * and use the renderContent() method, as shown:
 * <pre>
 *
 *    stormBase.renderContent( "file://myfile.html", null, 
 *                             myViewer.getViewPortName() );
 *
 * </pre>
 * This will cause the Storm engine to fetch the URL specified and render it
 * within the viewport specified. As well, it will use the callback methods
 * you provide via StormBase.setCallback() to initialize the
 * viewer and provide container for its contents.
 *
 */

public class UilContentViewer extends JPanel 
   implements PropertyChangeListener, StormCallback, Printable
{

   /** Copyright notice. */ 
   public static final String COPYRIGHT = 
      "\n\nLicensed Materials - Property of Examplesoft\n5698-TKS\n" +
      "(C) Copyright Examplesoft 2000,2001. All rights reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication, " +
      "or\ndisclosure restricted by GSA ADP Schedule Contract with " +
      "Examplesoft.\n\n";

   
   // Storm core engine
   //
   StormBase         stormBase_      = null;

   // Storm printer
   private StormPrinter stormPrinter_ = null;
   
   private Hashtable windows_ = new Hashtable();
   
   // URL we are viewing currently
   //
   private String           currentURL_     = null;
   private String           loadingURL_     = null;

   // All components of a viewer are within this panel
   //
   private JPanel           viewPanel_      = null;

   // JFrame in which viewer is embedded if one is created.
   // If the viewer isn't embedded in some other component
   // (such as a browser, log console, whatever), create 
   // a frame to hold the view panel.
   //
   JFrame     frame_          = null;
   
   // The name of the viewport associated with this viewer
   //
   private String   viewportName_   = "InitialViewport";
   String   viewportID_     = null;
   
   private Viewport viewport_       = null;
   
   private Cursor           origCursor_     = null;
   
   // The name of the toolkit used by Storm to create UI components
   //
   private static String TOOLKIT_NAME_ = "swing";
   
   // Names of properties which we're interested in
   //
   public static String PROP_LOCATION = "location";
   public static String PROP_STATUS   = "statusLine";
   public static String PROP_LOADING  = "contentLoading";
   public static String PROP_RENDERING  = "contentRendering";
   public static String PROP_IMAGES  = "outstandingImages";

   // Values of particular settings for the contentLoading property
   //
   public static String PROP_ERROR  = "error";
   public static String PROP_BEGIN  = "connect";
   public static String PROP_END    = "end";
   public static String PROP_TITLE    = "title";

   public static int DEFAULT_WIDTH   = 600;
   public static int DEFAULT_HEIGHT  = 600;


   // printing state
   private int  lastPage = -1;

   // enables debug output
   private static final boolean debug_ = false;
   //-------------------------------------------------------
   //
   //    methods
   //
   //-------------------------------------------------------

   /**
    * Constructor. Creates a viewer without content
    * and without an associated viewport.
    *
    */

   public UilContentViewer()
   {
      // No engine is set here, so init or setStormBase must be called before any method that uses
      // stormBase_.
      this( null, null, null );
   }

   /**
    * Constructor. 
    *
    * Renders the content specified by URL into the default 
    * viewport.
    * 
    * @param url - URL to render into viewport
    *
    */

   public UilContentViewer(String url)
   {
      this( url, null );
   }

   /**
    * Constructor. 
    *
    * Renders the content specified by URL into the given 
    * viewport.
    *
    * @param url - URL to render into viewport
    * @param viewport - Viewport into which to render content
    * @param core - Storm core engine associated with 
    *               this viewport
    *
    */

   public UilContentViewer( String url, Viewport viewport, StormBase core )
   {
      // if this viewer has an associated viewport, save its name

      viewport_ = viewport;

      initialize(url,
                 viewport != null ? viewport.getName() : null,
                 viewport != null ? viewport.getId() : null,
                 core);
      
   }

   /**
    * Constructor. 
    *
    * Renders the content specified by URL into the viewport specified
    * by the second parameter.
    *
    * @param url - URL to render into viewport
    *
    */

   public UilContentViewer( String url, String vName )
   {
      // Set up our Storm core engine. We must set the callback
      // needed to support embedding the viewer in a JPanel.
      //
      
      StormBase core = new StormBase();
      
      // The callback and toolkit must be set before initialize, because initialize may call
      // renderContent right away and the engine then asks this viewer for its container.
      core.setCallback( this );

      core.setComponentToolkitName( TOOLKIT_NAME_ );
      
      // Do the initialization.
      //
      initialize(url, vName, null, core);
   }

   public void beginLoading(String url)
   {
      debug("Begin to load : " + url + " in " + viewportName_);
   }
   
   /**
    * Prompt the user for an affirmative or negative yes/no confirmation.
    * <p>
    * This method is called when JavaScript includes confirmation calls
    * in its scripts.
    *
    * @param viewport the Viewport requesting the confirmation
    * @param msg the text to be displayed in the confirmation prompt
    *
    * @return <code>true</code> if the confirmation is accepted
    * by the user.
    */

   public boolean confirm(Viewport viewport, String msg)
   {
      // always decline

      return false;
   }


   /**
    * Create a Container for the Viewport given. This method must return
    * the container to be used as a JScrollPane's viewport. It can
    * be a JPanel, JFrame, or any other component. The viewer
    * launches content into this component. 
    * <p>
    * @param viewport - Viewport associated with the container
    * being returned.
    *
    * @return a container to be added to the viewport.
    */

   public Container createTopLevelContainer(Viewport viewport)
   {
      String vID = viewport.getId();
      
      debug("Storm callback for " + vID + " in " +
                         viewportName_ );

      JPanel panel = getViewPanel();
      
      // The first viewport the engine asks about is bound to this viewer and gets its own panel.
      // Later viewports with a different ID each get a new viewer in a separate frame, all sharing
      // this engine.
      if (viewportID_ != null)
      {
         debug("The old viewportID :" + viewportID_);
         
         debug("The new viewportID :" + vID);
         
         if (!viewportID_.equals(vID))
         {
            debug("Create a new view for " + vID);
        
            // The new viewer's constructor registers it as a listener for vID, so its events go to
            // it and not to this viewer.
            UilContentViewer viewer = new UilContentViewer(null, viewport, stormBase_);

            viewer.showInFrame_();

            // Only viewers recorded here are hidden by disposeTopLevelContainer. This viewer's own
            // viewport is never in the table.
            windows_.put(vID, viewer);  
            
            panel = viewer.getViewPanel();            
         }
      }
      else
      {
         setViewportID(vID);
      }
      return panel;
   }
   
   private static void debug(String message)
   {
      // debug_ is a constant false, so these messages are printed only when it is changed and the
      // class is rebuilt.
      if(debug_)
         System.out.println( "*UilContentViewer* " + message );
   }

   /**
    * Tear down the Container for the Viewport given. This method is
    * responsible for closing the top-level container, releasing all 
    * system resources.
    * <p>
    * @param viewport - Viewport associated with the container about
    * to be garbage-collected.
    *
    */

   public void disposeTopLevelContainer(Viewport viewport)
   {
      UilContentViewer viewer = (UilContentViewer)windows_.get(viewport.getId());
      
      // A viewport with no entry, such as the one bound to this viewer, is left alone.
      if(viewer != null)
      {
         windows_.remove(viewport.getId() );
         // Hiding also disposes the frame, releasing its native window resources.
         viewer.hideFrame_();
      }

   }

   public void endDisplaying()
   {
      debug("end Displaying the images");
   }
   

   public void endLoading(String url)
   {
      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
	   		// The panel is re-added on the Swing thread. It is already the centre child from
	   		// initialize, and adding it again replaces it in the same slot.
	   		add( viewPanel_, BorderLayout.CENTER );
         }
      });
	    statusChanged(url);
   
	   debug("End to load : " + url + " in " + viewportName_);
   }
   
   public void errorOccurred(String url)
   {
      debug("error occurred while loading " + url + " in " + viewportName_);
      
      // If an earlier page was reached, it is rendered again in place of the failed one. Otherwise
      // an error page naming the URL is built.
      if (currentURL_ != null)
      {
         setCurrentURL(currentURL_);
         
         debug("setCurrentURL "  + currentURL_ + " in " + viewportName_);
      }
      else
      {
         debug("unable to setCurrentURL "  + currentURL_ + " in " + viewportName_);

	 String html = "<div align=center><h2>error occurred while loading</h2><h1>" + url + "</h1></div>";
         
	 ByteArrayInputStream is = new ByteArrayInputStream(html.getBytes());
   
         // It is shown under no URL, so that a later failure never falls back to the failed one.
         stormBase_.renderContent(null, new ContentLoader(null, is, "text/html"), viewportName_);
      }         
   }

   /**
    * Get the URL for the page currently loaded.
    *
    * @return the URL for the page currently loaded.
    */
    
   public String getCurrentURL()
   {
      return currentURL_;
   }

   public String getDocumentTitle(){
	   // The viewport is looked up by name, not by ID. The result is null when there is no
	   // viewport or no pilot.
	   Viewport viewport = stormBase_.findViewportByName(viewportName_);
       ThePilot pilot = null;
       String title = null;
	   if(viewport != null)
	   {
		   pilot = (ThePilot)viewport.getPilot();
		   if(pilot != null){
			   DDocument doc = (DDocument)pilot.getDocument();
			   title = doc.getTitle();
		   }
	   }
	   return title;
   }
   
   public StormBase getStormBase()
   {
      return stormBase_;
   }
   
   /**
    * Return the embedded panel associated with the viewer
    * @return the embedded panel associated with the viewer
    */
    
   public JPanel getViewPanel()
   {
      return viewPanel_;
   }
   
   /**
    * Get the ID of the Viewport associated with this viewer.
    *
    * @return a String containing the ID.
    *
    */
    
   public String getViewPortID()
   {
      return viewportID_;
   }
   
   /**
    * Get the name of the Viewport associated with this viewer.
    *
    * @return a String containing the name.
    *
    */
    
   public String getViewPortName()
   {
      return viewportName_;
   }
   
   /**
    * Determine if the current page has a page to which the
    * user can navigate, such as when a user has gone <i>back</i>
    * to or the current page is the first in the backward page list.
    *
    * @return <code>true</code> if the current page is has a next page.
    */
    
   public boolean hasNextPage()
   {
      // Both history checks and moves use viewportID_, so they need an ID set by initialize,
      // createTopLevelContainer or setViewportID.
      return stormBase_.canGoForward(viewportID_);
   }
   
   /**
    * Determine if the current page has a page from which the
    * user navigated to it, such as when a user has navigated
    * from the current page by clicking a link.
    *
    * @return <code>true</code> if the current page is has a preceding page.
    */
    
   public boolean hasPreviousPage()
   {
      return stormBase_.canGoBack(viewportID_);
   }
   
   
   private void hideFrame_()
   {
      if(frame_ != null)
      {
         frame_.setVisible(false);

         frame_.dispose();
      }
   
   }
   

   /**
    * Initialize the viewer, assigning the STORM engine to be used
    * for this particular viewer.
    *
    * @param stormBase - StormBase engine this viewer will use
    *
    */

   public void init(StormBase stormBase)
   {
      stormBase_ = stormBase;
   }
   

   /**
    * Initialize a newly created viewer to have content
    * at a given URL and to be rendered in a given viewport
    * with an associated StormCore.
    * @param url - URL to render initially, if not <code>null</code>
    * @param vName - name of viewport for this viewer
    * @param vID - ID of viewport for this viewer
    * @param core - Storm core to use for rendering
    *
    */

   public void initialize(String url, String vName,
                          String vID,
                          StormBase core)
   {
      // Create a JPanel in which we can
      // place things like navigation buttons and status line,
      // then get our contents placed within it when the
      // content load begins and transferred here when the 
      // content is completely loaded
      //
       
      debug("view port " + vName + " created with " + vID);
      
      viewPanel_ = new JPanel();
   
	   // Start out with an empty panel
        
      setLayout( new BorderLayout() );
      // The panel sits in the centre from the start, so the viewer shows an empty area until
      // content arrives.
      add( viewPanel_, BorderLayout.CENTER );
      
      stormBase_ = core;

      if(vName != null)
      {
         viewportName_ = vName;
      }
      
      if(vID != null)
      {
         // Registration needs stormBase_, which is why core is assigned first.
         setViewportID(vID);
      }

      if(url != null)
      {
         // set the current URL to the one given
         //
         setCurrentURL(url);
      }
   }
      
   /**
    * Display a message to the user. This is a simple
    * dialog box to which the user can respond only by
    * pressing an <i>OK</i> button. The <code>message</code>
    * parameter can include HTML.
    *
    * @param viewport the Viewport requesting the message be displayed
    * @param message the message to be displayed
    */
    
   public void message(Viewport viewport, String message)
   {
      // you will probably want to do something more
      // sophisticated than this in a real UI.
   }
   

   /**
    * Advance the viewer to the next page in its queue of pages,
    * if one exists.
    *
    */

   public void nextPage()
   {
      stormBase_.goForward(viewportID_);
      // The panel is revalidated so a layout change from the new page is picked up.
      revalidate();
   }
   
      
   /**
    * Return the viewer to its previous page, if any.
    *
    */
    
   public void previousPage()
   {
      stormBase_.goBack(viewportID_);
      revalidate();
   }

   /**
    * Print the content as currently rendered into the Viewport
    * associated with this viewer.
    *
    */

   public int print(Graphics g, PageFormat pf, int pageIndex)
   {
      float scale = .5f;

      debug("page index: " + pageIndex);

      Graphics2D g2d = (Graphics2D)g;
               
      g2d.translate(pf.getImageableX(), pf.getImageableY());
      g2d.scale(scale, scale);
        
      // PrinterJob may call print more than once for the same page index, so the engine lays out a
      // new page only when the index changes; a repeated index redraws the page already laid out.
      if( lastPage != pageIndex )
      {
         if ( ! stormPrinter_.layoutNextPage() )
         {
            // Resetting to -1 lets the next print job start with a fresh layout instead of
            // matching a stale index.
            lastPage = -1;
            
            debug("NO_SUCH_PAGE");

            return Printable.NO_SUCH_PAGE;
         }
         else
         {
            lastPage = pageIndex;
         }
      }
        
      stormPrinter_.printPage( g );

      return Printable.PAGE_EXISTS;
   }
   
   public void printContent()
   {
      ThePilot pilot = null;

      Viewport viewport = stormBase_.findViewportByName(viewportName_);

      if(viewport != null)
      {
         pilot = (ThePilot)viewport.getPilot();
         
         if(pilot != null)
         {
            printPage(pilot);
         }
      }

   }
   

   private void printPage(ThePilot pilot)
   {
      float scale = .5f;

      PrinterJob pj = PrinterJob.getPrinterJob();

      pj.setPrintable(this);
           
      PageFormat pf = new PageFormat();
      
      if (pj.printDialog())
      {
         // The printer is created only after the dialog is accepted, so a cancelled dialog leaves
         // any earlier printer in place.
         stormPrinter_ = pilot.createPrinter();

         // Content is laid out at twice the printable area and then drawn at half size by print,
         // which scales by the same 0.5. For example, an imageable width of 468 gives a layout
         // width of 936.
         stormPrinter_.setPageSize((int) ( pf.getImageableWidth() / scale ),
                                   (int) ( pf.getImageableHeight() / scale ));
            
         // This must be reset before pj.print() so that page 0 triggers the first layoutNextPage
         // call.
         this.lastPage = -1;     

         try
         { 
            pj.print();
         }
         catch(Exception ex)
         { 
            // Print failures are only reported on the console; callers of printContent are not
            // told.
            ex.printStackTrace();
         }
      }
   }
   

   protected void processPropertyChangeEvent(PropertyChangeEvent e)
   {
      String propertyName = e.getPropertyName();
      
      // For the loading, rendering and image properties, the new value must be a non-null String,
      // because it is compared with equals below.
      String value = (String)e.getNewValue();
            
      debug("propertyChange: " + propertyName + " - new value: " +
                         value + " in " + viewportID_);

      if(propertyName.equals(PROP_LOCATION))
      {
         // the location changed!
         //
         urlChanged(value);
      }
      else if(propertyName.equals(PROP_STATUS))
      {
         // tell the UA's status line to change
         //
         statusChanged(value);
      }
      else if(propertyName.equals(PROP_LOADING))
      {
         // loadingURL_ is empty once urlChanged has run, so later loading messages carry no URL
         // until the next setCurrentURL.
         statusChanged(value + " " + loadingURL_);
         
         if (value.equals(PROP_BEGIN))
         {
            beginLoading(loadingURL_);
         }
         else if(value.equals(PROP_END))
         {
   	       // The end of loading reports currentURL_, which urlChanged has already set, rather than
   	       // loadingURL_, which it has cleared.
   	       endLoading(currentURL_);
         }
         else if(value.equals(PROP_ERROR))
         {
	        errorOccurred(loadingURL_);
         }        
      }
      else if(propertyName.equals(PROP_RENDERING))
      {
         if(value.equals(PROP_END))
         {
            // nothing to do when rendering has finished
         }
         else if(value.equals(PROP_ERROR))
         {
            errorOccurred(loadingURL_);
         }
      }
      else if(propertyName.equals(PROP_TITLE))
      {
         // PROP_TITLE is matched here as a property name, although it is declared among the
         // contentLoading values.
         titleChanged(value);
      }
      else if(propertyName.equals(PROP_IMAGES))
      {
         // The image count arrives as text, so completion is detected by comparing with "0".
         if((value.equals("0")))
         {
            endDisplaying();
         }   
      }

   }
   
   /**
    * Prompt the user for a text response.
    *
    * @param viewport the Viewport requesting the prompt
    * @param msg the text to be displayed in the prompt
    * @param inDefault the default input if the user clicks
    * <i>OK</i> with no text entry.
    *
    * @return a String containing user's response.
    */

   public String prompt(Viewport viewport, String msg, String inDefault)
   {
      // always return the default
      return inDefault;
   }
   

   /**
    * This is the event handler for all property changes from
    * the Storm engine for this viewer. That is, when someone
    * navigates to a new URL, they cause these property change
    * events to fire. We need to dispatch the changes to get
    * them handled by the proper threads. Since many are occurring
    * from Storm's non-AWT thread, we have to defer them.
    *
    * @param e - PropertyChangeEvent to be handled. 
    */

   public void propertyChange(PropertyChangeEvent e)
   {
      // check to see if this is a view we care about
      //
      if(  ( (Viewport) e.getSource() ).
                             getId().equals( viewportID_ ) )
      {
          // Engine events arrive off the AWT thread, so handling is deferred to the Swing event
          // thread. Events for any other viewport are dropped here.
          SwingUtilities.invokeLater( new Runnable() 
            {
              public void run()   
              {
                processPropertyChangeEvent( e );
              }
            });
         
      }
   }
   

   /**
    * Navigate to a specified URL, fetching content and rendering
    * it into UA's current viewport.
    *
    * @param url - URL to fetch and render
    *
    */

   public void setCurrentURL(String url)
   { 
      // ignore null URLs
      //
      if(url != null )
      {
         debug("rendering " + url + " in " + viewportName_);
      
         // This records the request so that loading and error events can name it until urlChanged
         // clears it.
         loadingURL_ = url;
         
         stormBase_.renderContent(url, null, viewportName_ );
      }
   }
   
      
   /**
    * Set the core engine used for rendering.
    * @param core - StormBase core engine for the viewport
    */
    
   public void setStormBase(StormBase core)
   {
      stormBase_ = core;
   }
   

   /**
    * Set the JPanel which hosts all of the viewer's components.
    * @param vp - JPanel to be associated with this viewer
    */

   public void setViewPanel(JPanel vp)
   {
      viewPanel_ = vp;

      debug("set view panel in " + viewportName_);
   }

      
   
   public void setViewportID(String vID)
   {
      // unregister from the old viewport if necessary
      //
      if(viewportID_ != null)
      {
         // The listener is removed from the old viewport before switching, so this viewer hears
         // only one viewport at a time.
         stormBase_.removePropertyChangeListener(this, viewportID_);
      }

      // register with the new viewport if one is specified
      //
      viewportID_ = vID;
      
      if(viewportID_ != null)
      {
         stormBase_.addPropertyChangeListener(this, viewportID_);
      }
   }
   
   
   /**
    * Set the name of the viewport used by this viewer
    * @param vName - name of viewport in which to render content
    */
    
   public void setViewportName(String vName)
   {
      viewportName_ = vName;

      debug("set view port name " + viewportName_);
   }
   
   private void showInFrame_()
   {
      frame_ = new JFrame(viewportName_);

      // The whole viewer is placed in the frame, so it stops being a child of any earlier parent.
      frame_.getContentPane().add(this);
      
      frame_.addWindowListener(new WindowAdapter()
         {
            public void windowClosing(WindowEvent e)
            {
               // Closing the window also closes the viewport in the engine, not just the frame.
               stormBase_.closeViewport(viewportID_);
               
               frame_.setVisible(false);
               
               frame_.dispose();
            }
         });
      
                  
      // offset the rendered content in Storm.
      
      int frameWidth = DEFAULT_WIDTH;
      int frameHeight = DEFAULT_HEIGHT;

      if(viewport_ != null)
      {
         String winWidth = (String) viewport_.getProperty("_win_width");

         if(winWidth != null)
         {
            try
            {
               // Any value that fails to parse silently keeps the 600 default. A "_win_width" of
               // 500 gives a frame 504 wide.
               frameWidth = Integer.parseInt(winWidth) + 4;
            }
            catch( Exception ex )
            {
            }
         }
         
         String winHeight = (String) viewport_.getProperty("_win_height");

         if(winHeight != null)
         {
            try
            {
               // A "_win_height" of 400 gives a frame 428 high.
               frameHeight = Integer.parseInt(winHeight) + 28;
            }
            catch( Exception ex )
            {
            }
         }
         
         String winResizable = 
            (String) viewport_.getProperty("_win_resizable");
         
         if(winResizable != null && winResizable.equals("no"))
         {
            frame_.setResizable(false);
         }
      }

      frame_.setSize(frameWidth, frameHeight);
      
      Toolkit tk = Toolkit.getDefaultToolkit();
      
      Dimension screenSize = tk.getScreenSize();
      
      // The frame is centred by default. On a 1280-wide screen a 600-wide frame starts at x = 340.
      int viewerLeft = (screenSize.width - frameWidth) / 2;
      
      int viewerTop = (screenSize.height - frameHeight) / 2;

      if(viewport_ != null)
      {
         String winLeft = (String) viewport_.getProperty("_win_left");
         
         if(winLeft != null)
         {
            try
            {
               // An explicit position replaces the centred one and is not checked against the
               // screen size.
               viewerLeft = Integer.parseInt(winLeft);
            }
            catch(Exception ex)
            {
            }
         }
         
         String winTop = (String) viewport_.getProperty("_win_top");
         
         if(winTop != null)
         {
            try
            {
               viewerTop = Integer.parseInt(winTop);
            }
            catch(Exception ex)
            {
            }
         }
      }

      frame_.setLocation(viewerLeft, viewerTop);

      frame_.setVisible(true);    

   }
   
   /**
    * This method is invoked when the status in the viewer
    * changes. An example of when this could happen is when
    * a user navigates to a new URL. A viewer can use this
    * event to, for example, change a status line on the UI.
    *
    * @param status the status line to be discretionaly displayed
    * by the UA.
    *
    */
    
   public void statusChanged(String status)
   {
      // just ignore it: this version of the UA has no status line.
   }
   

   /**
    * This method is invoked when the document <h1><TITLE>Title</TITLE></h1>
    * tag is present in the content portion of the viewer, or cleared (if the
    * new title is <code>null</code>).
    * <p>
    * This callback method allows the user interface to display the page
    * title using UI constructs like a popup window or JLabel.
    *
    * @param title the new title for the page, or <code>null</code> if there
    * is no title.
    */

   public void titleChanged(String title)
   {
      debug("title changed: " + title + " in " + viewportName_);
      
      if(frame_ != null)
      {
         // Only viewers shown in their own frame display the title, for example "InitialViewport -
         // Home".
         frame_.setTitle(viewportName_ + " - " + title);
      }
   }
   
   
   /**
    * This method is invoked whenever the viewer's URL value
    * changes. A viewer typically invokes this method to determine
    * what URL to store as the <i>current URL</i>.
    *
    * @param url - URL the UA is now displaying.
    *
    */
    
   public void urlChanged(String url)
   {
      // This is the URL that errorOccurred falls back to when a later load fails.
      currentURL_ = url;

      // clear out the loading URL
      //
      loadingURL_ = "";
      
      debug("URL changed : " + url + " in " +  viewportID_);         
   }  

}
