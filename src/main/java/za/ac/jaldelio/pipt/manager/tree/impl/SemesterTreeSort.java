package za.ac.jaldelio.pipt.manager.tree.impl;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;

/**
 * Class used to sort Semesters
 * 
 * At the moment just on the value of the semester
 * 
 */
public class SemesterTreeSort {

  public static List<ProposalSemester> sortSemesters(List<ProposalSemester> semesters) {
    ArrayList<ProposalSemester> sortedSemesters = new ArrayList<ProposalSemester>(semesters);
    sortedSemesters.sort(SemesterTreeSort::compareSemesters);
    return sortedSemesters;
  }

  /**
   * Newest first: "2024-1" comes before "2023-2".
   */
  public static int compareSemesters(ProposalSemester s1, ProposalSemester s2) {
    String value1 = semesterString(s1);
    String value2 = semesterString(s2);
    //reverse the order from the normal
    return -value1.compareToIgnoreCase(value2);
  }
  
  private static String semesterString(ProposalSemester semester){
    Long year = semester.getYear();
    Long semesterValue = semester.getSemester();
    // The comparison is on this text, not on numbers. A missing year or semester gives "", which
    // sorts last once the order is reversed.
    return (year != null && semesterValue != null) ? (year + "-" + semesterValue) : "";
  }

}
