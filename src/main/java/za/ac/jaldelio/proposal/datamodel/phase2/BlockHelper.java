/*
 * Tallies a phase 2 block's visits and observing times by matching it against the block
 * observations and block codes of its ancestor Proposal. Observations match the block by its name
 * in proposals whose year is below the cutoff checked in the code, and by its block code
 * otherwise; every counting method repeats this rule. The visit count feeds remainingVisits, which
 * totalRequiredTime uses to add time for the visits still to come. Lock state and server code are
 * read from the proposal's BlockCode entries.
 */
package za.ac.jaldelio.proposal.datamodel.phase2;

import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.BlockCode;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.BlockObservation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;

/**
 * Helper methods for the visits and observing times of phase 2 blocks.
 */
public class BlockHelper
{
    // FIXEM: De-duplicate code handling this...
    public static int doneVisits(Block block)
    {
      int doneVisits = 0;
      Proposal proposal = block.ancestor(Proposal.class);
      if (proposal == null)
      {
          return 0;
      }
      // Each recorded observation of the proposal counts as one done visit when it matches this
      // block, whatever its priority or moon.
      for (BlockObservation blockObservation: proposal.getBlockObservations(true).getBlockObservation())
      {
          if (proposal.getYear() < 2012L)
          {
              if (blockObservation.getBlockCode() != null && blockObservation.getBlockCode().equals(block.getName()))
              {
                  doneVisits++;
              }
          }
          else
          {
              if (blockObservation.getBlockCode() != null && blockObservation.getBlockCode().equals(block.getBlockCode()))
              {
                  doneVisits++;
              }
          }
      }
      return doneVisits;
    }

    public static int remainingVisits(Block block)
    {
      // A block without a visit count is taken to need one visit. The result can be negative: 2
      // requested visits with 3 matching observations give -1.
      int visits = block.getVisits() != null ? block.getVisits().intValue() : 1;
      return visits - doneVisits(block);
    }

    public static boolean isLocked(Block block)
    {
      Proposal proposal = block.ancestor(Proposal.class);
      if (proposal == null)
      {
          return false;
      }
      boolean locked = false;
      // The first BlockCode whose PIPT code equals the block's code decides the lock flag; if none
      // matches, the block counts as unlocked.
      for (BlockCode blockCode: proposal.getBlockCodes(true).getBlockCode())
      {
          if (blockCode.getPiptBlockCode().equals(block.getBlockCode()))
          {
              locked = blockCode.isLocked();
              break;
          }
      }
      // A null final flag counts as not final, so such a proposal never reports a locked block.
      return proposal.isFinal() != null && proposal.isFinal() && locked;
    }

  public static String getServerBlockCode(Block block)
  {
    Proposal proposal = block.ancestor(Proposal.class);
    if (proposal == null)
    {
        return null;
    }
    // Maps the block's own code to the server's code through the first matching entry; null when
    // there is no proposal or no match.
    for (BlockCode blockCode: proposal.getBlockCodes(true).getBlockCode())
    {
        if (blockCode.getPiptBlockCode().equals(block.getBlockCode()))
        {
            return blockCode.getServerBlockCode();
        }
    }
    return null;
  }

  public static ObservingTime totalRequiredTime(Block block, Integer priority, Moon moon)
  {
    // Time already observed is counted for this priority and moon even if the block now has a
    // different priority or moon.
    ObservingTime doneTime = doneTime(block, priority, moon);
    double overheadTime = doneTime.getOverheadTime().getValue();
    double totalTime = doneTime.getTotalTime().getValue();

    // Only when the block currently has this priority and moon is time for its outstanding visits
    // added.
    if (block.getPriority() != null && block.getPriority().equals(priority) && block.getMoon() == moon)
    {
      double totalTimePerVisit = block.getObsTime().getTotalTime().getValue() != null ? block.getObsTime().getTotalTime().getValue() : 0.0;
      double overheadTimePerVisit = block.getObsTime().getOverheadTime().getValue() != null ? block.getObsTime().getOverheadTime().getValue() : 0.0;
      // Negative remaining visits are clamped to zero, so blocks observed more often than
      // requested add no future time.
      long remainingVisits = Math.max(0, remainingVisits(block));
      // The remaining visits are also relevant, so add observing and overhead time for the remaining visits
      totalTime += remainingVisits * totalTimePerVisit;
      // With 1000 s done, 3 visits of 600 s each and 1 visit done, the total is 1000 + 2 × 600 =
      // 2200 s.
      overheadTime += remainingVisits * overheadTimePerVisit;
    }

    return new ObservingTime(totalTime, overheadTime);
  }

  public static ObservingTime doneTime(Block block, int priority, Moon moon)
  {
      double totalTime = 0d;
      double overheadTime = 0d;
      Proposal proposal = block.ancestor(Proposal.class);
      for (BlockObservation blockObservation: proposal.getBlockObservations(true).getBlockObservation())
      {
          // Unlike the other doneTime, observations are summed only when both their priority and
          // moon equal the requested ones.
          if (blockObservation.getPriority() == priority && blockObservation.getMoon() == moon)
          {
              if (proposal.getYear() < 2012L)
              {
                  if (blockObservation.getBlockCode() != null && blockObservation.getBlockCode().equals(block.getName()))
                  {
                      totalTime += blockObservation.getTotalTime().getValue();
                      overheadTime += blockObservation.getOverheadTime().getValue();
                  }
              }
              else
              {
                  if (blockObservation.getBlockCode() != null && blockObservation.getBlockCode().equals(block.getBlockCode()))
                  {
                      totalTime += blockObservation.getTotalTime().getValue();
                      overheadTime += blockObservation.getOverheadTime().getValue();
                  }
              }
          }
      }
      return new ObservingTime(totalTime, overheadTime);
  }

  // FIXME: De-duplicate this code (see the other doneTime() method)...
  public static ObservingTime doneTime(Block block)
  {
      double totalTime = 0d;
      double overheadTime = 0d;
      Proposal proposal = block.ancestor(Proposal.class);
      // Sums every matching observation of the block, with no filter on priority or moon.
      for (BlockObservation blockObservation: proposal.getBlockObservations(true).getBlockObservation())
      {
          if (proposal.getYear() < 2012L)
          {
              if (blockObservation.getBlockCode() != null && blockObservation.getBlockCode().equals(block.getName()))
              {
                  totalTime += blockObservation.getTotalTime().getValue();
                  overheadTime += blockObservation.getOverheadTime().getValue();
              }
          }
          else
          {
              if (blockObservation.getBlockCode() != null && blockObservation.getBlockCode().equals(block.getBlockCode()))
              {
                  totalTime += blockObservation.getTotalTime().getValue();
                  overheadTime += blockObservation.getOverheadTime().getValue();
              }
          }
      }
      return new ObservingTime(totalTime, overheadTime);
  }
}
