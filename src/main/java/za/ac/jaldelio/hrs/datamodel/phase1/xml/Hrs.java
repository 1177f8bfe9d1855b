/*
 * Root Hrs element bound to the HRS Phase1 namespace; its constructor runs the inherited init, and
 * customInit is overridden with an empty body, so it adds no setup of its own.
 */
package za.ac.jaldelio.hrs.datamodel.phase1.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.hrs.datamodel.phase1.xml.generated.HrsImpl;

/**
 * A HRS data model Hrs element.
 */
@XmlType(name = "Hrs", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase1/1.0")
@XmlRootElement(name = "Hrs", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase1/1.0")
public class Hrs extends HrsImpl {

    /**
     * Default constructor
     */
    public Hrs() {
        init();
    }

    @Override
    protected void customInit() {

    }

}
