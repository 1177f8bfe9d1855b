/*
 * Laser-cutter settings kept as string properties, with defaults set in the no-argument
 * constructor and optionally overridden from a file or stream. The class also writes G-code lines,
 * each ending in CRLF, to the public myOutputStream, which must be assigned before any write
 * method runs. The create* methods write subroutine definitions (N100, N101, N150, N200,
 * N300–N340), while other methods write calls to them with KN plus the number and fill the V
 * variables those subroutines read. The fastmode flag is shared state: set_fastmode, set_slowmode
 * and several create* methods change it, and setCuttingspeed, getCuttingPower and get_iteration
 * read it, so the output depends on call order.
 */
package belvirio;

import apps.Psmt;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Properties;

/**
 *   Control Class for BelviRio
 *
 *  Control BelviRio with this class.
 *  You can set all Values.
 * 
 */
public class BelviRio extends Properties{

    /**
     * Every writer method dereferences this stream through writeLine. It is never set in this
     * class, so the caller must assign it first.
     */
    public PrintStream myOutputStream;

    private boolean fastmode;

    public boolean debugmode;

    /**
     * The US locale forces a '.' decimal separator whatever the default locale is. The constructor
     * limits fractions to at most 4 digits and requires at least one integer digit: 12.34567
     * formats as "12.3457", 0.5 as "0.5" and 3.0 as "3".
     */
    private NumberFormat mynumbers = NumberFormat.getInstance(Locale.US);

   
     public BelviRio(){
         mynumbers.setMinimumFractionDigits(0); 
         mynumbers.setMaximumFractionDigits(4); 
         mynumbers.setMinimumIntegerDigits(1); 
         mynumbers.setMaximumIntegerDigits(5); 
 
         fastmode=false;
         debugmode=false;

        // Values are stored as strings and parsed by the getters on each call. A loaded file only
        // replaces the keys it contains.
        setProperty("beamwidth","0.015");
		
	setProperty("movingspeed","30");
        setProperty("cuttingspeed","2.5");
        setProperty("power","30");
        setProperty("qswitch","4");
        setProperty("iteration","3");
		
	setProperty("fast_cuttingspeed","15");
        setProperty("fast_power","32");
        setProperty("fast_qswitch","4");
        setProperty("fast_iteration","1");
		
        setProperty("letter_cuttingspeed","25");
        setProperty("letter_power","21");
        setProperty("letter_qswitch","5");
        setProperty("letter_iteration","1");

        setProperty("max_x","150");
        setProperty("max_y","150");
        setProperty("min_x","0");
        setProperty("min_y","0");

        setProperty("reference_x","0");
        setProperty("reference_y","0");

        setProperty("scale_x","1");
        setProperty("scale_y","1");
        

    }

    /**
     * Every line ends with CRLF, whatever the platform's line separator is.
     */
    public void writeLine(String p){
		myOutputStream.print(p+"\r\n");
    }
    
    /**
	 * create a new belvirio
	 * it reads the settings from a Properties file
	 */
	public BelviRio(String ConfigurationFile){
		// this() runs first so all defaults exist; the file then overrides only the keys it
		// defines.
		this();
		readFromFile(ConfigurationFile);
	}
	public BelviRio(InputStream stream) {
		this();
		try{
			// If loading fails, the error is passed to Psmt.debug and the constructor still
			// completes with the defaults.
			load(stream);
		}catch(Exception exp){
			Psmt.debug(0,"[belvirio] cannot load from file "+stream);
		}
	}

    public void gcode_laserOn(){
		gcodeComment("insert |laser on| code");
		writeLine("M100");
    }
    
      /**
       * Calls subroutine N300 and sets the flag that selects N340 in setCuttingspeed and
       * fast_iteration in get_iteration.
       */
      public void set_fastmode(){
          fastmode=true;
		  writeLine("KN300");
    }
    
    public void set_slowmode(){
        fastmode=false;
		writeLine("KN310");
    }
    
    public void gcode_laserOff(){
		gcodeComment("-- insert |laser off| code");
		writeLine("M101");
    }

    /**
     * Sets metric units and opens the shutter and gate, then calls N310 so that cutting starts in
     * slow mode on the machine.
     */
    public void gcode_laserStart(){
		gcodeComment("-- power up laser cutter here");
		gcodeComment("--- Everything in metric units:");
		writeLine("G71");
		gcodeComment("--- open safety shutter and gate");
		writeLine("M102");
		writeLine("M104");
		gcodeComment("-- power up laser cutter ends");
		writeLine("KN310");
    }

    public void gcode_laserPowerdown(){
		gcodeComment("-- power down laser code section starts");
		writeLine("M103");
		writeLine("M105");
		writeLine("M101");
		writeLine("SC10");
		writeLine("M0");
		gcodeComment("-- power down laser code section ends");
    }
    
    /**
     * Calls N340 (fast) or N330 (slow), depending on the mode last set on this object.
     */
    public void setCuttingspeed(){
      gcodeComment("-- Cutting speed");
      if (fastmode) {
	  writeLine("KN340");
      } else {
	  writeLine("KN330");
	  
      }
    }
      
      public void gcodeLaserMovingSpeed(){
          gcodeComment("-- Pointing speed");
		  writeLine("KN320");
      }
      
    public void gcodeLaserMoveTo(double x, double y){
    	gcodeComment("-- MoveTo");
        // Absolute move; for example (10, 2.5) produces "G90 X10Y2.5".
        writeLine("G90 X"+mynumbers.format(x) +"Y"+mynumbers.format(y));
    }

    public void gcodeLaserMoveRel(double dx, double dy){
	gcodeComment("--Mode Relative");
	writeLine("G91 X"+mynumbers.format(dx) +"Y"+mynumbers.format(dy));
    }

    
    public void gcodeLaserContMove(boolean state){
    	if(state){ writeLine("G9"); }else{ writeLine("G0"); }
    }
    public void gcodeSetOrigin(){
    	  writeLine("M3");
		  writeLine("M98");
    }
    public void gcodeSetZeroHere(){
		  writeLine("M98");
    }
    public void gcodeHole(double x, double y, double radius){
			gcodeLaserMovingSpeed();
			// Starts at the top of the circle, moved inward by half the beam width so the cut edge
			// lands on the radius. With radius 1 and beam width 0.015, it starts at y+0.9925 and
			// sets V3=-0.9925, which N150 uses as the J value of its arc.
			gcodeLaserMoveTo(x,y+radius-getBeamwidth()/2.0);
			setCuttingspeed();
			writeLine("V3="+mynumbers.format(-(radius-getBeamwidth()/2.0)));
			writeLine("G91");
			gcodeLaserContMove(true);

			gcode_laserOn();
			// Runs N150 as many times as get_iteration returns: 3 in slow mode and 1 in fast mode
			// with the default settings.
			writeLine("KN150R"+get_iteration());
			gcodeLaserContMove(false);
			gcode_laserOff();
    }
    public void gcodeString(double x, double y, double size, String str){
		// Fills V1–V3 and @0, which subroutine N200 reads for position, size and text.
		setNumVariable("V1",x);
		setNumVariable("V2",y);
		setNumVariable("V3",size);
		writeLine("@0=\""+str+"\"");
		writeLine("KN200");
    }
    public void gcodeUserCoosys(double x, double y, double rot){
		setNumVariable("V81",x);
		setNumVariable("V82",y);
		setNumVariable("V85",rot);
		writeLine("G60A");
    }
    public void gcodeMachCoosys(){
		writeLine("G60C");
    }
    public void gcodeTurnRight(){ writeLine("G2"); }
    public void gcodeTurnLeft(){ writeLine("G3"); }
    public void gcodeDoArc(double dest_x, double dest_y, double origin_x, double origin_y){
		writeLine("G90");
		// Uses plain string concatenation rather than mynumbers, so 10.0 is written as "10.0".
		writeLine("X"+dest_x+"Y"+dest_y+"I"+origin_x+"J"+origin_y);
    }
    public void  gcodeComment(String st){ writeLine("!"+st); }
    public void readFromFile(String filename) {
        InputStream in = null;
        try {
            in = new FileInputStream(filename);
            this.load(in);
        } catch (IOException e){
            System.err.println(e);
        } finally {
            if (in != null) { try { in.close(); } catch (IOException e) { System.err.println(e); } }
        }
    }
    public void saveToFile(String filename) {
		OutputStream out = null;
		try{
			out =new FileOutputStream(filename);
			store( out ,"");	
		}catch(IOException e){
			System.err.println(e);
		}finally{
			if (out != null) { try { out.close(); } catch (IOException e) { System.err.println(e); } }
		}
    }

    public double getBeamwidth(){
	// Falls back to 0 when the key is missing. Throws NumberFormatException if the value is not
	// numeric.
	return Double.parseDouble(getProperty("beamwidth","0"));
    }
  public double getCuttingSpeed(){
    return 2.5;
  }
  public double getCuttingPower(){
      // The create*mode methods set fastmode just before calling this, so N300 gets 19.5 and N310
      // gets 19.1.
      return fastmode ?  19.5 : 19.1;
  }
  public double get_movingspeed(){
      return 30;
  }
  public double getQswitch(){
      return fastmode ? 5 : 5  ;
  }              
  public int get_iteration(){
	  StringBuffer value;
	  if (fastmode){
		  value=new StringBuffer("fast_iteration");
	  }else{
		  value=new StringBuffer("iteration");
	  }
	  // Chooses the key by mode and defaults to 1 if that key is missing.
	  return Integer.parseInt(getProperty(value.toString(),"1"));
  }

    public double get_reference_x(){
	return Double.parseDouble(getProperty("reference_x","0"));
    }
    public double get_reference_y(){
	return Double.parseDouble(getProperty("reference_y","0"));
    }
    public double get_max_x(){
	return Double.parseDouble(getProperty("max_x","0"));
    }
    public double get_max_y(){
	return Double.parseDouble(getProperty("max_y","0"));
    }

    /**
     * draw a coordinate system on the metal sheet
     * @param dx x length
     * @param dy y length
     */
    public void drawCoosys(double dx, double dy) {
		// Sets the lettering parameters directly, without calling N315.
		writeLine("Sf"+getProperty("letter_qswitch"));
		writeLine("Sc"+getProperty("letter_power"));
		writeLine("FX"+getProperty("letter_cuttingspeed"));
		writeLine("FY"+getProperty("letter_cuttingspeed"));
		writeLine("F"+getProperty("letter_cuttingspeed"));
		gcodeLaserMoveTo(0,0);
		gcode_laserOn();
		gcodeLaserMoveTo(dx,0);
		gcode_laserOff();
		// Tick marks every 10 units up to the axis length, each labelled with Double.toString. For
		// dx=25, ticks are at 10 and 20, labelled "10.0" and "20.0".
		for(double ii=10; ii<=dx;ii+=10){
			gcodeLaserMoveTo(ii,-2);
			gcode_laserOn();
			gcodeLaserMoveTo(ii,2);
			gcode_laserOff();
			gcodeString(ii,-5,2,new Double(ii).toString());
		}
		
		gcodeLaserMoveTo(0,0);
		gcode_laserOn();
		gcodeLaserMoveTo(0,dy);
		gcode_laserOff();
		for(double ii=10; ii<=dy;ii+=10){
			gcodeLaserMoveTo(-2,ii);
			gcode_laserOn();
			gcodeLaserMoveTo(2,ii);
			gcode_laserOff();
			gcodeString(-5,ii,2,new Double(ii).toString());
		}
    }
    public void setNumVariable(String variable,double value){
		writeLine(variable+"="+mynumbers.format(value));
    }
    
    public void drawSlit(){
       writeLine("KN100");
    }
    
    /**
     * Writes every subroutine definition. Since createCuttingSpeedFunctionFast runs last, fastmode
     * is left true after this call.
     */
    public void createGcodeFunctions(){
		createSlitFunction();
		createHoleFunction();
      	createWriteStringFunction();
		createWritemodeFunction();
		createFastmodeFunction();
		createSlowmodeFunction();
		createFastspeedFunction();
		createCuttingSpeedFunctionSlow();
		createCuttingSpeedFunctionFast();
    }
    public void createFastmodeFunction() {
        gcodeComment("-- Subroutine to select cut mode for outer rim");	
  	// Set before getCuttingPower is called so this subroutine gets the fast power value.
  	fastmode=true;
        writeLine("N300");
		writeLine("Sf"+getQswitch());
        writeLine("SC"+getCuttingPower());
        writeLine("G4X0.75");
        writeLine("M6");
        
    }
    public void createSlowmodeFunction() {
        gcodeComment("-- Subroutine to select cut mode for slits");
   	fastmode=false;
        writeLine("N310");
		writeLine("Sf"+getQswitch());
        writeLine("SC"+getCuttingPower());
        writeLine("G4X0.75");
        writeLine("M6");
        
    }
    public void gcodeLaserWrite(){
        writeLine("KN315");
    }
    public void createWritemodeFunction(){
		gcodeComment("-- Subroutine to select inscribing mode");
		writeLine("N315");
		// This is the only place where letter_qswitch has a fallback ("3"). The other letter_*
		// lookups here have none.
		writeLine("Sf"+getProperty("letter_qswitch","3"));
		writeLine("Sc"+getProperty("letter_power"));
		writeLine("FX"+getProperty("letter_cuttingspeed"));
		writeLine("FY"+getProperty("letter_cuttingspeed"));
		writeLine("F"+getProperty("letter_cuttingspeed"));
		writeLine("M6");
    }
    public void createFastspeedFunction() {
        gcodeComment("-- Subroutine to select speed for moving without cutting");	
        fastmode=false;
        writeLine("N320");
        writeLine("FX"+get_movingspeed());
        writeLine("FY"+get_movingspeed());
        writeLine("F"+get_movingspeed());
        writeLine("M6");
        
    }
     public void createCuttingSpeedFunctionSlow() {
        gcodeComment("-- Subroutine to select speed for cutting slits");		
	fastmode=false;
        writeLine("N330");
        writeLine("FX"+getCuttingSpeed());
        writeLine("FY"+getCuttingSpeed());
        writeLine("F"+getCuttingSpeed());
        writeLine("M6");
        
    }
     public void createCuttingSpeedFunctionFast() {
        gcodeComment("-- Subroutine to select speed for cutting outer shape");		
  	fastmode=true;
        writeLine("N340");
        writeLine("FX"+getCuttingSpeed());
        writeLine("FY"+getCuttingSpeed());
        writeLine("F"+getCuttingSpeed());
        writeLine("M6");
        
    }
    
    public void createHoleFunction(){
          gcodeComment("-- Subroutine to cut circles");
          writeLine("N150");
          // Reads V3 as written by gcodeHole, so gcodeHole must set V3 before it calls N150.
          writeLine("X0Y0I0JV3");
          writeLine("M6");
      }
      public void createWriteStringFunction(){
          gcodeComment("-- Subroutine to write a string");
          writeLine("N200");
		gcodeLaserMovingSpeed();
		writeLine("XV1YV2");
		writeLine("Sf"+getProperty("letter_qswitch"));
		writeLine("Sc"+getProperty("letter_power"));
		writeLine("FX"+getProperty("letter_cuttingspeed"));
		writeLine("FY"+getProperty("letter_cuttingspeed"));
		writeLine("F"+getProperty("letter_cuttingspeed"));
		writeLine("G19V3");
		writeLine("G16\"%s\"");
		writeLine("M6");
    }
    private void createSlitFunction(){
	  gcodeComment("-- Subroutine to draw a slit");
		/*
		 ** Call with 
		 **	v1 - x position of center
		 **	v2 - y position of center
		 **	v3 - length of slit
		 **	v4 - width of slit
		 **	v5 - position angle (in rad)
		 **	v6 - number of repeats
		 **	
		 ** variables v10 to v21 used
		 */
          writeLine("N100");
		// half length and half width of the slit
   		writeLine("V3=V3/2");
   		// Halves V3 and V4 in place, so the caller's length and width in those variables are
   		// overwritten.
   		writeLine("V4=V4/2");
          // calculate start/endpoints of lines (in v20 und v21)
          writeLine("V20=SINV5");
          // The half-beam inset is computed when the subroutine is written, so later changes to
          // beamwidth do not affect it. At angle 0 with width 1, V20=0 and V21=0.4925.
          writeLine("V20=V20*(V4-"+(getBeamwidth()/2.0)+")");
          writeLine("V21=COSV5");
          writeLine("V21=V21*(V4-"+(getBeamwidth()/2.0)+")");
		// the rectangle arround
		// calculation of points
          writeLine("V10=V1-V3-V20");
          // At angle 0, the corners span V1±V3 in x and V2±V21 in y. V10–V15 are then traced by
          // N101.
          writeLine("V11=V1+V3-V20");
          writeLine("V12=V1-V3+V20");
          writeLine("V13=V1+V3+V20");
          writeLine("V14=V2+V21");
          writeLine("V15=V2-V21");
          // move fast to first edge
          gcodeLaserMovingSpeed();
          // Moves at pointing speed to the first corner before the cutting speed is set.
          writeLine("XV10YV14");
          // set default cutting speed
          setCuttingspeed();
          // call subroutine to cut a line
          writeLine("KN101RV6"); // repeats!

          writeLine("M6");
          
          gcodeComment("--sub-subroutine: draw a slit at coordinates in v10..v15");
          // Traces the closed outline (V10,V14), (V11,V14), (V13,V15), (V12,V15), back to the
          // start, with the laser on between M100 and M101. N100 calls it V6 times.
          writeLine("N101");
          writeLine("G90");
          writeLine("XV10YV14");
          writeLine("M100");
          writeLine("XV11YV14");
          writeLine("XV13YV15");
          writeLine("XV12YV15");
          writeLine("XV10YV14");
          writeLine("M101");
          writeLine("M6");
    }
    
    /**
     * Prints the defaults in properties format, readable by BelviRio(String).
     */
    public static void main(String[] args) {
        // The stream is never used here, since store only writes the default properties to
        // standard output.
        BelviRio lc =new BelviRio();
	try{
	  lc.store(System.out,"basic config");
	}catch(java.lang.Exception e){
	  System.err.println(e);
	}
    }
}
