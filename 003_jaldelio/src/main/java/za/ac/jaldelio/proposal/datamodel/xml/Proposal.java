package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalImpl;

@XmlType(namespace = "", name = "Proposal")
@XmlRootElement(namespace = "", name = "Proposal")
public class Proposal extends ProposalImpl {

    public Proposal() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @XmlType(namespace = "", name = "FakeType-306")
    public static class ProprietaryPeriod extends ProposalImpl.ProprietaryPeriodImpl {

        public ProprietaryPeriod() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }

    @XmlType(namespace = "", name = "FakeType-307")
    public static class Detail extends ProposalImpl.DetailImpl {

        public Detail() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }

    @XmlType(namespace = "", name = "FakeType-308")
    public static class BlockCodes extends ProposalImpl.BlockCodesImpl {

        public BlockCodes() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }
}
