/*
 * Gives the application one server-backed view of a file system. The single instance is built on
 * first request and asks the server once for the current directory, the directory separator and
 * the cover file extension, keeping them in fields. Directory listings are fetched on each call
 * with a contents request, and the reply is split into folder names and file names and returned as
 * a DirInfo. Errors show up as a message dialog or a null result rather than as thrown exceptions,
 * so callers must check for null.
 */
package com.lorderia.utils.ui.model;

import com.lorderia.icover.request.api.GetDirContentsReply;
import com.lorderia.icover.request.api.GetDirContentsRequest;
import com.lorderia.icover.request.api.GetInitialFileSystemInfoReply;
import com.lorderia.icover.request.api.GetInitialFileSystemInfoRequest;
import com.lorderia.icover.request.data.FilePropertyData;
import com.lorderia.utils.comm.message.SnErrorException;
import com.lorderia.utils.util.SnOptionPane;

import java.io.IOException;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

/**
 * The SnFileSystem class is the concrete class <br>
 * that wraps the file operations needed to work with.<br>
 * It uses requests to the server for the actual impl. <br>
 * There is a single instance of the file system that the app works against. <br>
 */
public class SnFileSystem implements IFileSystem {
  // static fields
  protected static IFileSystem      _theFileSystem    = null;

  // non static fields
  protected String                  _sCurrentDir      = null;
  protected String                  _sDirSeparator    = null;
  protected String                  _sDefaultFilter   = null;

  protected final String            _UpDirString    = "..";

  public static FileSystemView fileSystemViewLocal = FileSystemView.getFileSystemView();  

  // CONSTRUCTORS -------------------------------------------------------------
  protected SnFileSystem() {

    initFileSystemInfo();
  }

  // ************************** static methods
  public static IFileSystem getFileSystem() {
    // The first call builds the instance, and the constructor runs the server request, so that
    // call carries the round trip.
    if(_theFileSystem == null) {
      _theFileSystem = new SnFileSystem();
    }

    return _theFileSystem;
  }

  protected void initFileSystemInfo() {
    try {
      GetInitialFileSystemInfoRequest request = new GetInitialFileSystemInfoRequest();
      request.fillRequest();
    
      _sCurrentDir = ((GetInitialFileSystemInfoReply)request.getReply()).getCurrentDir();
      _sDirSeparator = ((GetInitialFileSystemInfoReply)request.getReply()).getDirSeparator();
      // The filter is a wildcard followed by the extension, so an extension of ".abc" gives
      // "*.abc".
      _sDefaultFilter = "*" + ((GetInitialFileSystemInfoReply)request.getReply()).getCoverFileExt();
    } catch (Exception e ) {
      // On any failure the dialog is shown and the fields stay null, which the getters for current
      // dir, separator and default filter then return.
      SnOptionPane.showMessageDialog(null, "Failed to initialize file system\n" + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
    }    
  }

  // ************************** public instance methods
  public final String getFileSystemCurrentDir() {
    return _sCurrentDir;
  }

  public DirInfo getCurrentDirInfo(String dirFilter) {
    return getDirInfo(getFileSystemCurrentDir(), dirFilter);
  }

  public DirInfo getDirInfo(String dir, String filter) {
    Vector vecDirs  = new Vector();
    Vector vecFiles = new Vector();

    FilePropertyData[] arrFileProps = null;
    String sDirPath = null;
    String sDirFilter = null;

    try {
    	// Create a request to get the directory contents
      GetDirContentsRequest request = new GetDirContentsRequest(dir, filter);
      request.fillRequest();
      GetDirContentsReply getDirParser = (GetDirContentsReply)request.getReply();
      sDirPath = getDirParser.getDirPath();
      sDirFilter = getDirParser.getDirFilter();
      arrFileProps = getDirParser.getArrOfFileProps();

      // Entries keep the server's order, only names are kept, and isDir alone decides which vector
      // each name goes into.
      for(int i = 0; i < arrFileProps.length; i++) {
        if(arrFileProps[i].isDir) {
          vecDirs.addElement(arrFileProps[i].sName);
        } else {
          vecFiles.addElement(arrFileProps[i].sName);
        }
      }

    } catch (IOException ex) {
      // Transport failures return null without a dialog, while server-reported errors below show
      // one first; either way the caller gets null.
      return null;
    } catch (SnErrorException ex) {
      SnOptionPane.showMessageDialog(null, "Failed to get dir contents for " + dir + "\n"+ ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
      return null;
    }


    // Path and filter come from the reply, not from the arguments, so the DirInfo reflects what
    // the server actually listed.
    DirInfo dirInfo = new DirInfo(sDirPath, sDirFilter, vecDirs, vecFiles);
    return dirInfo;
  }

  public final String getDirSeparator() {
      return _sDirSeparator;
  }

  public final String getDefaultFilter() {
    return _sDefaultFilter;
  }

  public boolean isValid() {
    // False only when exactly one of the two values is set; both set or both null count as valid.
    if(_sCurrentDir != null && _sDirSeparator == null || _sCurrentDir == null && _sDirSeparator != null){
      return false;
    }

    return true;
  }

  public static String getHomeDir(){
	   // Reads the local JVM's home directory, unlike the other methods, which ask the server.
	   return (System.getProperty("user.home"));
  }	  

} // SnFileSystem class
