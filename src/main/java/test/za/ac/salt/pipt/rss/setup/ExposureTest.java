package test.za.ac.salt.pipt.rss.setup;

import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.pipt.common.spectrum.template.EmissionLine;
import za.ac.jaldelio.pipt.rss.setup.Etalons;
import za.ac.jaldelio.pipt.rss.setup.Exposure;
import za.ac.jaldelio.pipt.rss.setup.SNRMode;
import za.ac.jaldelio.pipt.rss.setup.SNRModes;
import za.ac.jaldelio.pipt.rss.view.NewerModelRss;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFabryPerotMode;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssDetector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssImaging;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.Gain;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ReadoutSpeed;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.DetMode;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.RssFilterId;

/**
 * Tests an RSS imaging exposure for a setup (edited in the simulator's data model) and a spectrum
 * made for the test: the SNR for the exposure time, and the exposure time for that SNR.
 */
public class ExposureTest {
	@Test
	public void testSNRAndExposureTime() {
		Rss rss = XmlElement.newInstance(Rss.class);
		rss.setCycles(2L);
		rss.getRssConfig(true).setFilterId(RssFilterId.PC_03200);
		rss.getRssConfig(true).getMode(true).setImaging(XmlElement.newInstance(RssImaging.class));
		RssDetector detector = rss.getRssDetector(true);
		detector.setDetMode(DetMode.NORMAL);
		detector.setPreBinRows(2L);
		detector.setPreBinCols(2L);
		detector.setIterations(1L);
		detector.setGain(Gain.FAINT);
		detector.setReadoutSpeed(ReadoutSpeed.FAST);
		detector.getExposureTime(true).setValue(100.0);

		SpectrumGenerationData data = new SpectrumGenerationData();
		EmissionLine line = new EmissionLine();
		line.setWavelength(5500);
		line.setFwhm(100);
		line.setFlux(1e-14);
		data.getTargetSpectrum().add(line);
		SNRModes snrModes = new SNRModes(SNRMode.PER_BIN, SNRMode.PER_BIN);

		za.ac.jaldelio.proposal.datamodel.xml.Rss newerRss = NewerModelRss.of(rss);
		Assert.assertEquals(2L, (long) newerRss.getRssDetector().getPreBinCols());
		Assert.assertEquals(100.0, newerRss.getRssDetector().getExposureTime().getValue(), 0);
		Exposure snrExposure = new Exposure(data, newerRss, 1.5, snrModes, null, null);
		double snr = snrExposure.getSNR();
		Assert.assertTrue(snr > 1);

		// more time gives a better SNR
		detector.getExposureTime(true).setValue(400.0);
		Assert.assertTrue(new Exposure(data, NewerModelRss.of(rss), 1.5, snrModes, null, null).getSNR() > 1.5 * snr);

		// asking for the SNR of 100 s gives back 100 s
		Exposure timeExposure = new Exposure(data, NewerModelRss.of(rss), 1.5, snrModes, snr, null);
		Assert.assertEquals(100.0, timeExposure.getTime(), 0.1);
	}

	@Test
	public void testEtalonTransmission() {
		// the medium and high resolution modes pass the light through both etalons
		Assert.assertEquals(0.9, new Etalons(6000, RssFabryPerotMode.LR).valueAt(6000), 1e-9);
		Assert.assertEquals(0.81, new Etalons(6000, RssFabryPerotMode.MR).valueAt(6000), 1e-9);
		Assert.assertEquals(0.81, new Etalons(6000, RssFabryPerotMode.HR).valueAt(6000), 1e-9);
	}
}
