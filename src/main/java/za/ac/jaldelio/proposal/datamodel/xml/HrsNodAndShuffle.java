package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsNodAndShuffleImpl;

/**
 *The settings for the nod and shuffle mode. If this element is supplied, one does not supply the Cycles field and the exposure times in the RedExposurePattern and BlueExposurePattern elements are taken to the exposure times in each nod and shuffle interval, while the Cycles field of both the RedExposurePattern and BlueExposurePattern has to be empty. Both the descriptions of the NodAndShuffle element as well as the NodInterval sub-element are omitted as those in the LS specification are used.
 *
 */
@XmlType(namespace="", name = "HrsNodAndShuffle")
@XmlRootElement(namespace="", name = "NodAndShuffle")
public class
HrsNodAndShuffle extends HrsNodAndShuffleImpl{
    /**
     * JAXB builds instances through this constructor, so init() also runs for elements read from
     * XML.
     */
    public HrsNodAndShuffle() {
        init();
    }
    
    protected void customInit() {
    }

    /**
     *"Each NodInterval tag is typically followed by one ExposurePattern tag, which provide the exposure lengths in these nod and shuffle intervals and in this example are 120 and 250 seconds for the red and blue cameras. Each nod and shuffle interval will be done with both red and blue cameras. The same format, with repeated NodInterval tags may be used to specify any pattern of nod and shuffle intervals.
     *
     */
    @XmlType(namespace="", name = "FakeType-162")
    public static class
    NodInterval extends HrsNodAndShuffleImpl.NodIntervalImpl{
        /**
         * NodInterval has its own generated type name and also calls init(), so instances JAXB
         * creates get the same setup as those built in code.
         */
        public NodInterval() {
            init();
        }
        
        protected void customInit() {
        }

    }
}
