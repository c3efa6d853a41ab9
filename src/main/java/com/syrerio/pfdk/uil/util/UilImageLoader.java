package com.syrerio.pfdk.uil.util;

import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.intl.IntlUtilities;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * UilImageLoader is used to load an Image.  It also manages a cache of loaded images.
 *
 */
public class UilImageLoader
{

    // Copyright notice
    private static final String
    COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft" //$NON-NLS-1$
        + "\n5698-TKS" //$NON-NLS-1$
        + "\n(C) Copyright Examplesoft Ltd. 2000,2001. All rights reserved." //$NON-NLS-1$
        + "\n\nUS Government Users Restricted Rights - Use, duplication, or" //$NON-NLS-1$
        + "\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd." //$NON-NLS-1$
        + "\n\n"; //$NON-NLS-1$


    /**
     * The key is protocol + host + file with no separator. The port is not part of it, so URLs
     * that differ only in port share one entry. Entries are never removed.
     */
    private static Hashtable imageHash_ = new Hashtable ();

    /**
     * Loads the Image with the given resource name, falling back to the
     * default image if it cannot be found.
     *
     * @param	name	the filename of the file to be loaded
     */
    public static Image getImage ( String name )
    {
        return getImage ( name, true );
    }

    /**
     * Loads the Image with the given resource name.
     *
     * @param	name	the filename of the file to be loaded
     * @param	useDefault	indicates if default broken image should be returned if passed in url is wrong
     */
    public static Image getImage ( String name, boolean useDefault )
    {
        Image image = null;
        URL   url = null;

        // Accepts names like MyImage.gif as well as /com/syrerio/images/MyImage.gif
        name = name.trim();

	// Class.getResource resolves a name without a leading '/' against this class's package, and a
	// name with one from the classpath root. The two retries below try the other form, so
	// MyImage.gif is looked up in com/syrerio/pfdk/uil/util first and then at the root.
	url = UilImageLoader.class.getResource( name );

        if ( ( url == null ) && ( name.startsWith ( "/" ) ) )  // $NON-NLS-1$
        {
	    url = UilImageLoader.class.getResource( name.substring ( 1 ) );
        }

        if ( ( url == null ) && ( ( name.startsWith ( "/" ) ) == false ) )  // $NON-NLS-1$
        {
	    url = UilImageLoader.class.getResource( "/" + name );
        }

        image = getImage ( url, useDefault );

        return image;
    }

    /**
     * Loads the Image at the given url, falling back to the default image
     * if the url is null.
     *
     * @param	url The url of the image file
     */
    public static Image getImage ( URL url )
    {
        return getImage ( url, true );
    }

    /**
     * Loads the Image at the given url.
     *
     * @param	url The url of the image file
     * @param	useDefault	indicates if default broken image should be returned if passed in url is wrong
     */
    public static Image getImage ( URL url, boolean useDefault )
    {
        Image image = null;

        try
        {
            if ( url != null )
            {
                //Cache each image by protocol+server+name
                String cachedName = url.getProtocol() + url.getHost() + url.getFile();
                image = ( Image ) imageHash_.get ( cachedName );

                if ( image == null )
                {
                    // Toolkit.getImage returns without reading the data. A URL whose content
                    // cannot be loaded therefore still yields a non-null Image, and that Image is
                    // cached.
                    image = Toolkit.getDefaultToolkit().getImage ( url );
                    imageHash_.put ( cachedName, image );
                }
            }
            else if ( useDefault == true )
            {
                // The default image name comes from the resource bundle. useDefault is false in
                // this call, so a missing default returns null instead of recursing again.
                image = getImage ( IntlUtilities.getString ( IntlPreferencesImpl.getDefault (), "com.syrerio.pfdk.uil.resources.UilInternalResources", "IMAGE_IMAGELOADER_DEFAULT" ), false );
            }
            else
            {
                System.err.println ( "Couldn't locate resource: " + url ); //$NON-NLS-1$
            }
        }
        catch ( Exception e )
        {
            // Any exception is printed, and the method returns null or the image found before the
            // failure.
            System.out.println ( "UilImageLoader::getImage( ) caught: " + e ); //$NON-NLS-1$
        }

        return image;
    }

    /**
     * Constructs a ImageIcon for the passed in filename.  Returns null if
     * image cannot be constructed
     *
     * @param	name	the filename of the file to be loaded
     */
    public static ImageIcon getImageIcon ( String name )
    {
        // With useDefault true, this returns null only when the default image cannot be found
        // either.
        Image image = getImage ( name, true );
        ImageIcon imageicon = null;

        if ( image != null )
        {
            imageicon = new ImageIcon ( image );
        }

        return imageicon;
    }


    /**
     * Constructs a ImageIcon for the passed in filename.  Returns null if
     * image cannot be constructed
     *
     * @param	name	the filename of the file to be loaded
     * @param	useDefault	indicates if default broken image should be returned if passed in url is wrong
     */
    public static ImageIcon getImageIcon ( String name, boolean useDefault )
    {
        Image image = getImage ( name, useDefault );
        ImageIcon imageicon = null;

        if ( image != null )
        {
            imageicon = new ImageIcon ( image );
        }

        return imageicon;
    }

    /**
     * Constructs a ImageIcon for the passed in url.  Returns null if
     * image cannot be constructed
     *
     * @param	url	    url to the file that is to be loaded
     */
    public static ImageIcon getImageIcon ( URL url )
    {
        Image image = getImage ( url, true );
        ImageIcon imageicon = null;

        if ( image != null )
        {
            imageicon = new ImageIcon ( image );
        }

        return imageicon;
    }


    /**
     * Constructs a ImageIcon for the passed in url.  Returns null if
     * image cannot be constructed
     * 
     * @param	url	    url to the file that is to be loaded
     * @param	useDefault	indicates if default broken image should be returned if passed in url is wrong
     */
    public static ImageIcon getImageIcon ( URL url, boolean useDefault )
    {
        Image image = getImage ( url, useDefault );
        ImageIcon imageicon = null;

        if ( image != null )
        {
            imageicon = new ImageIcon ( image );
        }

        return imageicon;
    }


}
