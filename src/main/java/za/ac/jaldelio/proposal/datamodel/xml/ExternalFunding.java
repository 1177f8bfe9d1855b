/*
 * ExternalFunding element, adding only the constructor call to init and an empty customInit to its
 * generated base.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.ExternalFundingImpl;

@XmlType(namespace="", name = "ExternalFunding")
@XmlRootElement(namespace = "", name = "ExternalFunding")
public class ExternalFunding extends ExternalFundingImpl {
    /**
     * Default constructor
     */
    public ExternalFunding() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
