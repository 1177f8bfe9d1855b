package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.PoolImpl;

@XmlType(namespace = "", name = "Pool")
@XmlRootElement(namespace = "", name = "Pool")
public class Pool extends PoolImpl {

    public Pool() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @XmlType(namespace = "", name = "FakeType-305")
    public static class PriorityMoonTime extends PoolImpl.PriorityMoonTimeImpl {

        public PriorityMoonTime() {
            init();
        }

        @Override
        protected void customInit() {
        }
    }
}
