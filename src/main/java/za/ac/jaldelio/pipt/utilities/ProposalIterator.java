package za.ac.jaldelio.pipt.utilities;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.utilities.library.Database;

/**
 * A helper class for iterating over a list of proposal codes, returning the corresponding
 * proposals as instances of <code>IProposal</code>.
 */
public class ProposalIterator implements Iterator<IProposal> {

   private String[] proposalCodes;
   private Database database;
   private File proposalsDir;
   private File piptDir;

   private int counter = 0; // the index of proposalCodes indicating what is next

   /**
    * Constructs the iterator to iterate over all specified proposals.
    *
    * @param proposalCodes the codes of the proposals to iterate over
    * @param database the database used for looking up the latest submission
    * @param proposalsDir the directory containing the proposal submissions
    * @param piptDir the PIPT directory
    */
   public ProposalIterator(String[] proposalCodes,
                           Database database,
                           File proposalsDir, File piptDir) {
      this.proposalCodes = proposalCodes;
      this.database = database;
      this.proposalsDir = proposalsDir;
      this.piptDir = piptDir;
      counter = 0;
   }


   @Override
   public boolean hasNext() {
      // An empty code array gives an iterator with no elements; the array must not be null.
      return counter < proposalCodes.length;
   }


   /**
    * Determines the latest current submission for the next proposal code, and imports the
    * proposal from the corresponding proposal ZIP file.
    *
    * @return the next proposal
    */
   @Override
   public IProposal next() {
      // Iterator contract: calling next() past the end must throw rather than return null.
      if (!hasNext()) {
         throw new NoSuchElementException("There are no more proposals");
      }
      // The finally below advances counter even when loading fails, so the next call moves on to
      // the following code and a failed proposal is not retried.
      try {
          IProposal proposal;

         String proposalCode = proposalCodes[counter];

         // 1. Determine to which proposal submission this proposal code belongs.
         String submissionColumn = "submission";
         // An aggregate query returns one row even when no current proposal matches, with a NULL
         // maximum in that case.
         String sql = String.format("SELECT MAX(p.Submission) AS %s "
            + "FROM Proposal AS p JOIN ProposalCode AS pc USING (ProposalCode_Id) "
            + "WHERE p.Current = 1 AND pc.Proposal_Code = ?", submissionColumn);
         Connection connection = database.getConnection();
         PreparedStatement statement = connection.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
            ResultSet.CONCUR_UPDATABLE);
         int submission;
         try {
            statement.setString(1, proposalCode);
            ResultSet resultSet = statement.executeQuery();
            boolean hasRows = resultSet.next();
            if (!hasRows || resultSet.getObject(submissionColumn) == null) {
               throw new Exception("There exists no (current?) proposal with proposal code "
                  + proposalCode + ".");
            }
            submission = resultSet.getInt(submissionColumn);
         } finally {
            statement.close();
         }



            // build path to file
            File proposalDir = new File(proposalsDir, proposalCode);
            // Files are laid out as proposalsDir/<code>/<submission>/<code>.zip, e.g. submission 3
            // is read from proposalsDir/<code>/3/<code>.zip.
            File submissionDir = new File(proposalDir, String.valueOf(submission));
            File proposalFile = new File(submissionDir, proposalCode + ".zip");
            if (!proposalFile.isFile()) {
               throw new IOException("Doesn't exist or no file: "
                  + proposalFile.getAbsolutePath());
            }


            // The import may change the PIPT directory of LocalDataStorage, so it is saved
            // beforehand and restored afterwards
            File currentPiptDir =  LocalDataStorage.getPiptDirectory(); // save
            try {
               // ALWAYS_OVERWRITE replaces any local copy of the proposal already held by
               // LocalDataStorage.
               proposal = LocalDataStorage.getInstance().importProposalZip(proposalFile,
                  proposalCode,
                  LocalDataStorage.OverwriteMode.ALWAYS_OVERWRITE);
            } finally {
               // Runs even when the import throws, so a failed import cannot leave the directory
               // changed.
               LocalDataStorage.setOverridingPiptDirectory(currentPiptDir); // restore
            }


         // return
         return proposal;

      } catch (Exception e) {
         // Iterator.next() cannot declare checked exceptions, so SQL, I/O and lookup failures are
         // wrapped.
         throw new RuntimeException(e);
      } finally {
         // increase for next call
         ++counter;
      }
   }


   @Override
   public void remove() {
      throw new UnsupportedOperationException("The remove method is not supported.");
   }

   /**
    * Retrieves the PIPT directory passed during construction.
    *
    * @return the PIPT directory
    */
   public File getPiptDirectory(){
      // next() never reads this field; it only hands back the directory given to the constructor.
      return piptDir;
   }
}
