/*
 * Walks a remote directory tree depth-first on a minimum-priority background thread started by the
 * constructor, first from the service's home directory and then from a fixed shared path.
 */
package edu.ucsd.ncmir.grid.thread;

import edu.ucsd.ncmir.grid.GridService;

import java.io.IOException;

import javax.swing.JOptionPane;

public class DirectoryListThread {
  private GridService gs = null;

  private Thread t = null;

  public DirectoryListThread(GridService gs) {
    this.gs = gs;
    this.t=new Thread(new Runnable() {
        public void run() {
          recurs(gs.getHomeDirectory(), false);
          recurs("/telescience/home", true);
        }
      });
    this.t.start();
    this.t.setPriority(Thread.MIN_PRIORITY);

  }

  public void recurs(String s, boolean isHome) {
    try {
      // During the shared-path pass, a path exactly equal to the home directory is skipped so that
      // subtree isn't walked twice.
      if (isHome && s.equals(this.gs.getHomeDirectory())) { return; }
      // An IOException here is swallowed, ending only this level while the caller moves to the
      // next sibling.
      if (this.gs.isDirectory(s)) {
        String[] children=this.gs.Sls(s);
        for (int i=0; i<children.length; i++) {
          this.recurs(s+"/"+children[i], isHome);
          try {
            // Pauses 100 ms after each child's whole subtree.
            Thread.sleep(100);
          } catch (InterruptedException ie) {
            System.out.println("Problem listing remote directory daemon.  Cant sleep.");
            JOptionPane.showMessageDialog(null, "Problem listing remote directory daemon.  Cant sleep.");
          }
        }
      }
    } catch (IOException io) {

    }
  }

}
