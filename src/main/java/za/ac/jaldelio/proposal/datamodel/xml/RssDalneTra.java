/*
 * Binds the RSS slit-mask element to XML and adds the cross-checks a MOS mask needs before
 * submission. A MOS element finds the targets and telescope configurations that use its mask by
 * walking the enclosing proposal's observations, telescope configurations, payload configurations
 * and Rss instruments, matching on the mask file path; the static helpers go the other way, from a
 * target or telescope configuration to its MOS elements. The mask centre and rotation angle are
 * read from the first attached file, and performOnSubmissionChecking compares them with the
 * positions of the targets and the position angles of the configurations that use the mask.
 * DalneTraFile creates its attachment lazily and notifies registered listeners after each update.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import dalnetra.RsmtFile;
import dalnetra.Dalnetra;

import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.AttachmentContainer;
import za.ac.jaldelio.datamodel.AttachmentUpdateEvent;
import za.ac.jaldelio.datamodel.AttachmentUpdateListener;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.DalnetraAttachment;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssDalneTraImpl;

@XmlType(namespace="", name="RssDalneTra")
@XmlRootElement(namespace="", name="DalneTra")
public class RssDalneTra extends RssDalneTraImpl implements za.ac.jaldelio.proposal.datamodel.RssDalneTra
{
	public static final String NON_EXISTING_MASK_WARNING = "NonExistingMaskWarning";
	
	public RssDalneTra() {
		super();
		init();
	}

	protected void customInit() {
	}
	
    /**
     * Declares a single choice group whose one entry names the two elements PredefinedMask and
     * MOS.
     */
    public String[][][] choiceGroups() {
        String[][][] ret = new String[1][][];
        ret[0] = new String[1][];
        ret[0][0] = new String[] { "PredefinedMask", "MOS" };
        return ret;
    }
    
    @XmlType(namespace="", name="FakeType-205")
    public static class MOS extends MOSImpl
    {
        public MOS() {
            super();
            init();
        }

        protected void customInit() {
        }

        /**
         * Masks are matched by file path string, not by element identity, so a separate MOS
         * element pointing at the same path counts as the same mask. Returns an empty set when
         * this mask has no file or path or is not inside a proposal. A target is added when any
         * Rss instrument in any payload of its observation uses the path.
         */
        public Set<Target> usedForTargets() {
        	Set<Target> usedTargets = new HashSet<Target>();
        	if( getDalneTraFile() == null || getDalneTraFile().getPath() == null )
        		return usedTargets;
           	String sMaskFilePath = getDalneTraFile().getPath();
            Proposal proposal = (Proposal)this.proposal();
            if( proposal == null )
            	return usedTargets;
            for(Observation obs : proposal.observations()) {
            	Acquisition acq = obs.getAcquisition();
            	Target target = acq.getTarget();
            	if( target == null )
            		continue;
            	for(TelescopeConfig ts : obs.getTelescopeConfig()){
            		if( ts == null )
            			continue;
            		for(PayloadConfig payloadConfig : ts.getPayloadConfig()){
            			if( payloadConfig == null )
            				continue;
            			for( XmlElement xmlElem : payloadConfig.instruments() ) {
            				if( !(xmlElem instanceof Rss) )
            					continue;
            				Rss rss = (Rss)xmlElem;
            				if( rss.getRssConfig() == null )
            					continue;
            				if( rss.getRssConfig().getDalneTra() == null || rss.getRssConfig().getDalneTra().getMOS() == null ||
            						rss.getRssConfig().getDalneTra().getMOS().getDalneTraFile() == null)
            					continue;
            				RssDalneTra.MOS mosMask = rss.getRssConfig().getDalneTra().getMOS();
            				if( sMaskFilePath.equals(mosMask.getDalneTraFile().getPath()) )
            					usedTargets.add(target);
            			}
            		}
            	}
            }
            return usedTargets;
        }
        
        /**
         * Unlike usedForTargets, this collects every MOS element in the observations whose
         * acquisition target equals the given one, whether or not it has a mask file. Duplicates
         * collapse according to the MOS element's equals.
         */
        public static Set<RssDalneTra.MOS> masksUsedForTarget(Target target){
        	Set<RssDalneTra.MOS> usedMasks = new HashSet<RssDalneTra.MOS>();
        	Proposal proposal = (Proposal)target.proposal();
            if( proposal == null )
            	return usedMasks;
        	for( Observation obs : proposal.observations() ) {
        		Acquisition acq = obs.getAcquisition();
        		Target currentTarget = acq.getTarget();
        		if( currentTarget == null || !target.equals(currentTarget) )
        			continue;
        		for( TelescopeConfig ts : obs.getTelescopeConfig() ){
        			if( ts == null )
        				continue;
        			for( PayloadConfig payloadConfig : ts.getPayloadConfig() ) {
        				if( payloadConfig == null )
        					continue;
        				for( XmlElement xmlElem : payloadConfig.instruments() ) {
        					if( xmlElem == null || !(xmlElem instanceof Rss) )
        						continue;
        					Rss rss = (Rss)xmlElem;
        					if( rss.getRssConfig() == null )
        						continue;
        					if( rss.getRssConfig().getDalneTra() == null || rss.getRssConfig().getDalneTra().getMOS() == null )
        						continue;
        					usedMasks.add(rss.getRssConfig().getDalneTra().getMOS());
        				}
        			}
        		}
        	}
        	return usedMasks;
        }

        /**
         * Same walk as usedForTargets, but it collects the matching telescope configurations and
         * does not skip observations that lack a target.
         */
        public Set<TelescopeConfig> usedForTelescopeConfigs() {
        	Set<TelescopeConfig> usedTelescopeConfigs = new HashSet<TelescopeConfig>();
        	if( getDalneTraFile() == null || getDalneTraFile().getPath() == null )
        		return usedTelescopeConfigs;
           	String sMaskFilePath = getDalneTraFile().getPath();
            Proposal proposal = (Proposal)this.proposal();
            if( proposal == null )
            	return usedTelescopeConfigs;
            for(Observation obs : proposal.observations()) {
            	for(TelescopeConfig ts : obs.getTelescopeConfig()){
            		if( ts == null )
            			continue;
            		for(PayloadConfig payloadConfig : ts.getPayloadConfig()){
            			if( payloadConfig == null )
            				continue;
            			for( XmlElement xmlElem : payloadConfig.instruments() ) {
            				if( !(xmlElem instanceof Rss) )
            					continue;
            				Rss rss = (Rss)xmlElem;
            				if( rss.getRssConfig() == null )
            					continue;
            				if( rss.getRssConfig().getDalneTra() == null || rss.getRssConfig().getDalneTra().getMOS() == null ||
            						rss.getRssConfig().getDalneTra().getMOS().getDalneTraFile() == null)
            					continue;
            				RssDalneTra.MOS mosMask = rss.getRssConfig().getDalneTra().getMOS();
            				if( sMaskFilePath.equals(mosMask.getDalneTraFile().getPath()) )
            					usedTelescopeConfigs.add(ts);
            			}
            		}
            	}
            }
            return usedTelescopeConfigs;
        }
        
        /**
         * Looks only at the given configuration's payloads; the proposal lookup only serves to
         * return an empty set for a configuration that is not attached to a proposal.
         */
        public static Set<RssDalneTra.MOS> masksUsedInTelescopeConfig(TelescopeConfig telescopeConfig){
        	Set<RssDalneTra.MOS> usedMasks = new HashSet<RssDalneTra.MOS>();
        	Proposal proposal = (Proposal)telescopeConfig.proposal();
            if( proposal == null )
            	return usedMasks;
        	for( PayloadConfig payloadConfig : telescopeConfig.getPayloadConfig() ) {
        		if( payloadConfig == null )
        			continue;
        		for( XmlElement xmlElem : payloadConfig.instruments() ) {
        			if( xmlElem == null || !(xmlElem instanceof Rss) )
        				continue;
        			Rss rss = (Rss)xmlElem;
        			if( rss.getRssConfig() == null )
        				continue;
        			if( rss.getRssConfig().getDalneTra() == null || rss.getRssConfig().getDalneTra().getMOS() == null )
        				continue;
        			usedMasks.add(rss.getRssConfig().getDalneTra().getMOS());
        		}
        	}
        	return usedMasks;
        }

        /**
         * Throws InvalidValueException at the first target that has a coordinates table or a
         * non-zero proper motion in RA or Dec. Null or zero rates pass, so an RA rate of 0 with a
         * Dec rate of 0.002 still throws.
         */
        public void checkTargetsAllowed() {
        	Set<Target> targets = usedForTargets();
        	for(Target target : targets){
        		if( target.getCoordinatesTable() != null ){
        			String sMessage = "The target "+target+" is non-sidereal and hence cannot be used for MOS.";
        			throw new InvalidValueException(sMessage);
        		}
        		if( target.getCoordinates() != null ){
        			ProperMotionAndEpoch properMotionAndEpoch = target.getCoordinates().getProperMotionAndEpoch();
        			if( properMotionAndEpoch != null && 
        				( (properMotionAndEpoch.getRightAscensionDot() != null && properMotionAndEpoch.getRightAscensionDot().getValue() != null &&
        				   properMotionAndEpoch.getRightAscensionDot().getValue().doubleValue() != 0) || 
        				  (properMotionAndEpoch.getDeclinationDot() != null && properMotionAndEpoch.getDeclinationDot().getValue() != null &&
                           properMotionAndEpoch.getDeclinationDot().getValue().doubleValue() != 0))){
	        			String sMessage = "The target "+target+" has a proper motion and hence cannot be used for MOS.";
	        			throw new InvalidValueException(sMessage);
        			}
        		}
        	}
        }
        
        /**
         * Holds its own Position, built from the given position's RA, Dec and equinox.
         */
        public static class MaskCenter
        {
        	private Position position;
        	
        	public MaskCenter(Position position){
        		double ra = position.getRAAngle();
        		double dec = position.getDecAngle();
        		this.position = new Position(ra, dec, position.getEquinox());
        	}
        	
    		public Position getPosition() {
				return position;
			}

			/**
			 * Returns false when any component on either side is null. Otherwise both raw angle
			 * differences must be under 1/3600 degree (about 0.000278) and the equinoxes must be
			 * equal; for example, RA 150.0000 against 150.0002 differs by 0.0002 and counts as the
			 * same centre.
			 */
			public boolean sameCenter(RssDalneTra.MOS.MaskCenter center){
        		Double thisRA = position.getRAAngle();
        		Double thisDec = position.getDecAngle();
        		Date thisEquinox = position.getEquinox();
        		Double otherRA = center.position.getRAAngle();
        		Double otherDec = center.position.getDecAngle();
        		Date otherEquinox = center.position.getEquinox();
        		if( thisRA == null || thisDec == null || thisEquinox == null ||
        			otherRA == null || otherDec == null || otherEquinox == null ){
        			return false;
        		}
        		// Tolerance of 1 arcsecond (in degrees).
        		final double TOLERANCE = 1.0/3600.0;
        		if( Math.abs(thisRA.doubleValue()-otherRA.doubleValue())<TOLERANCE && 
        			Math.abs(thisDec.doubleValue()-otherDec.doubleValue())<TOLERANCE && 
        			thisEquinox.equals(otherEquinox) )
        			return true;
        		return false;
        	}
        }
        
        /**
         * Returns null when there is no file, no attachment or no attached file. Otherwise it
         * parses only the first attached file and converts the mask's equinox with
         * Position.equinoxAsDate. Parse failures propagate to the caller.
         */
        public RssDalneTra.MOS.MaskCenter maskCenter() throws Exception{
    		if( getDalneTraFile() == null || getDalneTraFile().getAttachment() == null || getDalneTraFile().getAttachment().getAttachedFiles().size()==0 )
    			return null;
    		Dalnetra mask = RsmtFile.extractDalnetra( getDalneTraFile().getAttachment().getAttachedFiles().get(0) );
        	Position maskCenterPosition = new Position(mask.getCenterRA(), mask.getCenterDec(), Position.equinoxAsDate(mask.getEquinox()));
        	return new RssDalneTra.MOS.MaskCenter(maskCenterPosition);
        }
        
        /**
         * Uses the same source as maskCenter, but returns the mask's rotation angle.
         */
        public Double positionAngle() throws Exception{
    		if( getDalneTraFile() == null || getDalneTraFile().getAttachment() == null || getDalneTraFile().getAttachment().getAttachedFiles().size()==0 )
    			return null;
    		Dalnetra mask = RsmtFile.extractDalnetra( getDalneTraFile().getAttachment().getAttachedFiles().get(0) );
        	return mask.getRotationAngle();
        }

		/**
		 * The checks run in order: allowed targets first, then mask centre, then position angle,
		 * and the first failure ends the method. The InvalidValueException from
		 * checkTargetsAllowed is thrown outside both try blocks and is not converted.
		 */
		@Override
		public void performOnSubmissionChecking() throws NonSchemaValidationException {
			checkTargetsAllowed();
			// Check the mask center against the target position.
			try{
				// Assumes the MOS element sits three levels below its Rss element (MOS, DalneTra,
				// RssConfig, Rss).
				Rss rss = (Rss)getParent().getParent().getParent();
				// A null centre (no attached file) makes sameCenter fail as soon as any target
				// uses the mask, and that failure is reported through the generic catch below.
				RssDalneTra.MOS.MaskCenter maskCenter = maskCenter();
				Set<Target> allMOSTargets = usedForTargets();
				for(Target target : allMOSTargets){
					// The target position is evaluated at the proposal's semester start.
					Position position = target.position(proposal().getSemesterStart());
					RssDalneTra.MOS.MaskCenter targetCenter = new MaskCenter(position);
					if( !targetCenter.sameCenter(maskCenter) ){
						String sMessage = "The MOS mask in the RSS setup "+rss.getName()+" is used with the target "+target+", " + 
							"but the coordinates of the mask center differ from the target coordinates by more than 1 arcsecond.";
						throw new NonSchemaValidationException(sMessage, false);
					}
				}
			}catch(NonSchemaValidationException nsve){
				// Rethrown as is so that the specific mismatch message is not replaced by the
				// generic one below.
				throw nsve;
			}catch(Exception e){
				// Any other failure, whether in parsing, casting or a null value, ends up as this
				// single message.
				throw new NonSchemaValidationException("The mask center and target coordinates couldn't be compared.", false);
			}
				
			// Check the mask position angle against the telescope configuration position angle:
			try{
				Rss rss = (Rss)getParent().getParent().getParent();
				Double maskPA = positionAngle();
				Set<TelescopeConfig> tcsUsingMOS = usedForTelescopeConfigs();
				for(TelescopeConfig tc : tcsUsingMOS){
					// A configuration without an on-sky position angle fails here and is caught
					// below, which is why that message asks whether a position angle was set.
					Double tcPA = tc.getOnSkyPositionAngle().getValue();
					// The tolerance is 0.0001 degrees: 45.0 against 45.00005 passes, while 45.0
					// against 45.001 fails.
					if( Math.abs(tcPA.doubleValue()-maskPA.doubleValue())>0.0001 ){
						String sMessage = "The MOS mask in the RSS setup "+rss.getName()+" is used in a telescope configuration whose position angle ("+
							tcPA+" deg) differs from the mask position angle ("+maskPA+" deg) by more than 0.0001 deg.";
						throw new NonSchemaValidationException(sMessage, false);
					}
				}
			}catch(NonSchemaValidationException nsve){
				throw nsve;
			}catch(Exception e){
				throw new NonSchemaValidationException("The position angles of the slit mask and telescope configuration couldn't be compared. "+
					"Have you set a position angle for the observation?", false);
			}
		}
		
    	/**
    	 * The attachment and the listener set are XmlTransient, so neither is marshalled; both
    	 * live only in memory.
    	 */
    	@XmlType(namespace="", name="FakeType-206")
		public static class DalneTraFile extends DalneTraFileImpl implements AttachmentContainer
    	{
    		@XmlTransient private Attachment attachment;
    		@XmlTransient private Set<AttachmentUpdateListener> listeners = new HashSet<AttachmentUpdateListener>();
    		
    		public DalneTraFile() {
    			super();
    			init();
    		}

    		protected void customInit() {
    		}
    		
    		/**
    		 * The first call creates a DalnetraAttachment bound to this element, and later calls
    		 * return that same instance.
    		 */
    		public Attachment getAttachment() {
    			if( attachment == null ){
    				attachment = new DalnetraAttachment(this);
    			}
    			return attachment;
    		}

    		/**
    		 * The event fires only after the update succeeds; if updateAttachmentFile throws, no
    		 * listener is notified.
    		 */
    		public void updateAttachment(File attachmentFile) throws IOException, IllegalArgumentException {
    			getAttachment().updateAttachmentFile(attachmentFile);
    			AttachmentUpdateEvent event = new AttachmentUpdateEvent(this, getAttachment());
    			fireAttachmentUpdateEvent(event);
    		}

    		/**
    		 * No update event is fired here.
    		 */
    		public void deleteAttachedFiles() throws IOException {
    			getAttachment().deleteAttachedFiles();
    		}
    		
    		/**
    		 * Listeners are kept in a HashSet, so registering the same listener twice leaves a
    		 * single entry in the set.
    		 */
    		public void addAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target) {
    			listeners.add(listener);
    			addToTargetMap(listener,target);
    		}

    		public void removeAttachmentUpdateListener(AttachmentUpdateListener listener, ElementListenerTarget target) {
    			listeners.remove(listener);
    			removeFromTargetMap(listener,target);
    		}
    		
    		/**
    		 * Listeners are called in HashSet iteration order, which is not defined.
    		 */
    		public void fireAttachmentUpdateEvent(AttachmentUpdateEvent event){
    			for(AttachmentUpdateListener listener : listeners)
    				listener.attachmentUpdated(event);
    		}
    		
    	}
    }
}
