package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalSemesterImpl;

@XmlType(namespace = "", name = "ProposalSemester")
@XmlRootElement(namespace = "", name = "ProposalSemester")
public class ProposalSemester extends ProposalSemesterImpl {

    public ProposalSemester() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @XmlType(namespace = "", name = "FakeType-301")
    public static class TimeAllocations extends ProposalSemesterImpl.TimeAllocationsImpl {

        public TimeAllocations() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }

    @XmlType(namespace = "", name = "FakeType-302")
    public static class Pools extends ProposalSemesterImpl.PoolsImpl {

        public Pools() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }

    @XmlType(namespace = "", name = "FakeType-303")
    public static class BlockVisits extends ProposalSemesterImpl.BlockVisitsImpl {

        public BlockVisits() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }

    @XmlType(namespace = "", name = "FakeType-304")
    public static class Blocks extends ProposalSemesterImpl.BlocksImpl {

        public Blocks() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }
}
