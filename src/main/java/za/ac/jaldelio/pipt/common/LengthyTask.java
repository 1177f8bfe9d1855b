package za.ac.jaldelio.pipt.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

/**
 * Implements a helper class to run a lengthy task, display a progress dialog, if
 * a display message is passed to the task constructor, and to signal to the
 * caller of the task when the task is finished.
 * 
 */
public abstract class LengthyTask implements Runnable {
    /**
     * Null until the worker thread finishes. It stays null if runTask throws.
     */
    private Object result;
    private Exception executionException;
    
    private boolean startedBefore=false;    
    private boolean terminable;
    private String message;
    private JDialog progressDialog;
    private Frame parentFrame;
    /**
     * Set on the worker thread and polled every 100 ms by execute() and by the dialog dismisser.
     * No other signal tells them the task has ended.
     */
    private volatile boolean finished=false;

    /**
     * Creates a new task.
     *
     * @param terminable flag for the task to be cancelable 
     * @param message message to be displayed with the progress dialog
     * @param parentComponent for the progress dialog pop-up.
     */
    public LengthyTask(boolean terminable, String message, Component parentComponent) {
        this.terminable=terminable;
        this.message=message;
        // Any parent that is not a Frame, including null, gives the progress dialog no owner.
        if (parentComponent instanceof Frame) {
            this.parentFrame=(Frame)parentComponent;
        } else {
            this.parentFrame=null;
        }
    }
    
    /**
     * Runs a task in a thread. Note that the thread will continue
     * to run in the background if the modal progress dialog is canceled.
     */
    @Override
    public void run() {
        try {
            this.result=runTask();
        } catch (Exception exception) {
            // On failure the result is cleared and the exception is kept for
            // getExecutionException().
            this.result=null;
            setExecutionException(exception);
        } finally {
            // Set in finally so that it becomes true whether runTask returns or throws. Without
            // it, execute() would wait forever after an exception.
            finished=true;
        }
    }
    
    /**
     * Starts execution of this task and displays a modal progress dialog,
     * if a display message has been set in the constructor. The method 
     * returns when the task itself returns (and the progress dialog
     * is dismissed automatically).
     * 
     * The result of the task execution is returned by {@link #getResult()}.
     */    
    public void execute() {
        // A task runs at most once. A second call to execute() throws instead of starting another
        // thread.
        if (startedBefore) {
            throw new IllegalStateException("The task has been started before.");
        }
        startedBefore=true;
        
        // run the task on a separate thread
        new Thread(this).start();
        
        // With a null message no dialog is shown, and the calling thread polls until the task
        // finishes.
        if (message!=null) {
            this.progressDialog=getProgressDialog();
            // create a dialog dismisser thread 
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!isFinished()) {
                        try { Thread.sleep(100); } catch (InterruptedException ie) { };
                    }
                    progressDialog.dispose();
                };
            }).start();
        
            // show the modal progress dialog
            this.progressDialog=getProgressDialog();
            // Blocks here until the dismisser thread disposes the dialog.
            progressDialog.setVisible(true);
            
        } else {
            while (!isFinished()) {
                try { Thread.sleep(100); } catch (InterruptedException ie) { };
            }
        }
    }

    /**
     * Returns the result of the task execution.
     * 
     * @return the result or <code>null</code>, if the task has not been started
     * or the task has not finished yet or an {@link Exception} was thrown during
     * the task execution.
     */
    public Object getResult() {
        return result;
    }
    
    private JTextField textField=new JTextField(15);
    
    protected void setText(String string) {
        textField.setText(string);
    }

    /**
     * Perform the task. The method is called on the thread used to execute
     * this task.
     *
     * @return the result of the task, e.g. the result of the simulation.
     * @throws Exception if a problem occurred while running the task
     */
    public abstract Object runTask() throws Exception;

    public abstract void cancel();
    
    /**
     * The dialog is built once and reused on later calls.
     */
    private JDialog getProgressDialog() {
        if (progressDialog!=null) {
            return progressDialog;
        }
        
        JProgressBar progressBar=new JProgressBar();
        progressBar.setIndeterminate(true);
        
        final JPanel contentPanel=new JPanel();
        contentPanel.setLayout(new GridBagLayout());
        
        GridBagConstraints constraints=new GridBagConstraints();
        constraints.gridx=0;
        constraints.gridy=0;
        constraints.insets=new Insets(5,5,5,5);
        contentPanel.add(progressBar, constraints);
        constraints.gridy++;
        contentPanel.add(new JLabel(message), constraints);
        constraints.gridy++;
        contentPanel.add(textField, constraints);
        
        progressDialog=new JDialog(parentFrame, "Please wait", true);
        progressDialog.setContentPane(contentPanel);
        // A task that finished before the dialog was shown closes the dialog once it opens.
        progressDialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                if (isFinished()) {
                    progressDialog.dispose();
                }
            }
        });
        Dimension DIALOG_SIZE=new Dimension(300, 100); 
        Dimension SCREEN_SIZE=Toolkit.getDefaultToolkit().getScreenSize();
        progressDialog.setPreferredSize(DIALOG_SIZE);
        Point offset=new Point();
        // Centres the dialog on the screen. For a 1920x1080 screen and a 300x100 dialog, the
        // offset is (810, 490).
        offset.x=(SCREEN_SIZE.width/2)-(DIALOG_SIZE.width/2);
        offset.y=(SCREEN_SIZE.height/2)-(DIALOG_SIZE.height/2);
        progressDialog.setLocation(offset);
        progressDialog.pack();
        return progressDialog;
    }

    private boolean isFinished() {
        return finished;
    }

    private void setExecutionException(Exception exception) {
        executionException = exception;        
    }
    
    public Exception getExecutionException() {
        return executionException;
    }
}
