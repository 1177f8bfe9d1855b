/*
 * Orders targets for the tree. When the preference handler reports the "byRightAscension" choice,
 * targets are compared by right-ascension angle. Equal angles, or any other choice, fall back to a
 * case-insensitive comparison of the targets' toString text. A missing target, coordinates, right
 * ascension or angle counts as an angle of 0.0.
 */
package za.ac.jaldelio.pipt.manager.tree;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.pipt.manager.gui.ProposalOrganisingPreferencesHandler;
import za.ac.jaldelio.proposal.datamodel.xml.Coordinates;
import za.ac.jaldelio.proposal.datamodel.xml.RightAscension;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * Class used to sort Targets
 * 
 * By right ascension if that ordering is chosen in the preferences, otherwise (or on equal values) by name
 * 
 */
public class TargetTreeSort {

  public static List<Target> sortTargets(List<Target> targets) {
    // Sorts a copy, so the caller's list keeps its order.
    ArrayList<Target> sortedTargets = new ArrayList<Target>(targets);
    sortedTargets.sort(TargetTreeSort::compareTargets);
    return sortedTargets;
  }

  public static int compareTargets(Target t1, Target t2) {
    int compareValue = 0;
    // The preference is read again on each comparison rather than once per sort.
    if(ProposalOrganisingPreferencesHandler.getTargetOrderingChoice().equals("byRightAscension")){
      compareValue = rightAscension(t1).compareTo(rightAscension(t2));
    }
    if(compareValue != 0){
      return compareValue;
    }
    return t1.toString().compareToIgnoreCase(t2.toString());
  }

  
  /**
   * Each null step returns 0.0, so targets without a usable position compare equal by angle. They
   * then order among themselves by name.
   */
  public static Double rightAscension(Target target){
    if((target == null)){
      return 0.0;
    }
    Coordinates coordinates = target.getCoordinates();
    if(coordinates == null){
      return 0.0;
    }
    RightAscension ra = coordinates.getRightAscension();
    if(ra == null){
      return 0.0;
    }
    Double value = ra.toAngle();
    if(value == null){
      value = 0.0;
    }
    return value;
  }

}
