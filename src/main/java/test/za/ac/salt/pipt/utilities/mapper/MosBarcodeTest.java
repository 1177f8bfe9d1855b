package test.za.ac.salt.pipt.utilities.mapper;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.utilities.mapper.MosBarcode;

/**
 * The barcodes that MosBarcode builds (P, six-digit proposal code id, mask type letter, two-digit sequence number)
 * are recognised as barcodes.
 */
public class MosBarcodeTest {

    @Test
    public void builtBarcodeIsABarcode() {
        Assert.assertTrue(MosBarcode.isBarcode("P000499N07"));
        Assert.assertFalse(MosBarcode.isBarcode("P000499N007"));
    }
}
