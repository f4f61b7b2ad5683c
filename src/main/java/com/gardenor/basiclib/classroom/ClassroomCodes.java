/*
 * Declares a flat set of string code constants in an interface, so each field is implicitly
 * public, static and final and can be read as ClassroomCodes.x or inherited by implementing
 * classes. The values are plain literals with no lookup or validation attached, and nothing here
 * ties one code to another beyond the shared naming pattern.
 */
package com.gardenor.basiclib.classroom;

/**
 * Several codes appear twice, once plain and once with an AI suffix on the same literal, for
 * example TPD0001 and TPD0001AI, so code comparing against them must treat the two as distinct
 * strings.
 */
public interface ClassroomCodes {
    String codeAhi0001 = "AHI0001";
    String codeTmv0001 = "TMV0001";
    String codeAhi0002 = "AHI0002";
    String codeTca0002 = "TCA0002";
    String codeAhi0003 = "AHI0003";
    String codeTpd0001 = "TPD0001";
    String codeTpd0001Ai = "TPD0001AI";
    String codeTmi0001 = "TMI0001";
    String codeThv0001 = "THV0001";
    String codeTcl0001 = "TCL0001";
    String codeTsa0001 = "TSA0001";
    String codeThm0001 = "THM0001";
    String codeTrp0001 = "TRP0001";
    String codeTmu0001 = "TMU0001";
    String codeTre0002 = "TRE0002";
    String codeTre0002Ai = "TRE0002AI";
    String codeMe0001 = "ME0001";
    String codeTco0001 = "TCO0001";
    String codeTpc0001 = "TPC0001";
    String codeTce0001 = "TCE0001";
    String codeTre0001 = "TRE0001";
    String codeTtr0001 = "TTR0001";
    String codeTdr0005 = "TDR0005";
    String codeLch0002 = "LCH0002";
    String codeTun0002 = "TUN0002";
    String codeTch0003 = "TCH0003";
    String codeTgr0001 = "TGR0001";
    String codeTch0004 = "TCH0004";
    String codeTgr0001Ai = "TGR0001AI";
    String codeTor0002 = "TOR0002";
    String codeTov0001 = "TOV0001";
    String codeTdr0006 = "TDR0006";
    String codeTso0001 = "TSO0001";
    String codeTma0003 = "TMA0003";
    /**
     * A few codes break the letters-plus-four-digits pattern and are just T followed by two
     * digits, so parsing that assumes a fixed length would not fit them.
     */
    String codeT07 = "T07";
    String codeLch0003 = "LCH0003";
    String codeTsp0002 = "TSP0002";
    String codeLch0003Ai = "LCH0003AI";
    String codeT13 = "T13";
    String codePrs0002 = "PRS0002";
    String codeTpi0001 = "TPI0001";
    String codePrs0002Ai = "PRS0002AI";
    String codeTor0001 = "TOR0001";
    String codePrs0001 = "PRS0001";
    String codeTcp0001 = "TCP0001";
    String codeTdr0007 = "TDR0007";
    String codeThi0001 = "THI0001";
    String codeTdr0007Ai = "TDR0007AI";
    String codeT20 = "T20";
    String codeVdo0001 = "VDO0001";
    String codeT22 = "T22";
    String codeThv0001Ai = "THV0001AI";
    String codeTap0001 = "TAP0001";
    String codePso0002Ai = "PSO0002AI";
    String codeTre0003 = "TRE0003";
    String codePso0003Ai = "PSO0003AI";
    String codeT25 = "T25";
    String codePso0001Ai = "PSO0001AI";
    String codeTdr0001 = "TDR0001";
    String codeTov0002Ai = "TOV0002AI";
    String codeTdr0002 = "TDR0002";
    String codeTov0003Ai = "TOV0003AI";
    String codeTca0001 = "TCA0001";
    String codeTca0001Ai = "TCA0001AI";
    String codeTch0001 = "TCH0001";
    String codeTdr0004 = "TDR0004";
    String codeTsp0001 = "TSP0001";
    String codeTra0001 = "TRA0001";
    String codeTdr0003 = "TDR0003";
    String codeTsl0001 = "TSL0001";
}
