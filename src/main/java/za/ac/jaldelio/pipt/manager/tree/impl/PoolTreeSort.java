package za.ac.jaldelio.pipt.manager.tree.impl;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.proposal.datamodel.xml.Pool;

/**
 * Class used to sort pools
 * 
 * At the moment just on the value of the name of the pool
 * 
 */
public class PoolTreeSort {

  /**
   * Sorts a copy, leaving the given list unchanged.
   */
  public static List<Pool> sortPools(List<Pool> pools) {
    ArrayList<Pool> sortedPools = new ArrayList<Pool>(pools);
    sortedPools.sort(PoolTreeSort::comparePools);
    return sortedPools;
  }

  public static int comparePools(Pool p1, Pool p2) {
    // A null name compares as an empty string, so unnamed pools sort first; case is ignored.
    String value1 = p1.getName() != null ? p1.getName() : "";
    String value2 = p2.getName() != null ? p2.getName() : "";
    return value1.compareToIgnoreCase(value2);
  }

}
