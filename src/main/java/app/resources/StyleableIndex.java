/*
 * Holds fixed integer data for reading styled attributes: 262 int constants, each between 0 and
 * 64, and 33 int arrays whose entries are listed in ascending numeric order. Each index constant
 * is a position inside an array, so a reader picks an array, fetches the values for its ids, and
 * reads the result at that index. The fields do not say which constant belongs to which array, so
 * a wrong pairing is not caught until an index lands on the wrong entry or runs past the end.
 * There are no methods or instance state. Every field is static and final, and each array is one
 * object shared by every reader whose elements Java still lets code overwrite.
 */
package app.resources;

/**
 * Index constants and attribute id arrays used when reading styled attributes.
 */
public final class StyleableIndex  {
	
	/**
	 * Each styleIndexNNN is a compile-time constant, so javac copies its value into every class
	 * that reads it. After changing a value here, recompile those classes or they keep the old
	 * number. Values repeat freely (styleIndex001, styleIndex006 and styleIndex014 are all 1), so
	 * a value alone does not identify a constant.
	 */
	public static final int styleIndex001 = 1;
	public static final int styleIndex002 = 20;
	public static final int styleIndex003 = 7;
	public static final int styleIndex004 = 45;
	public static final int styleIndex005 = 19;
	public static final int styleIndex006 = 1;
	public static final int styleIndex007 = 9;
	public static final int styleIndex008 = 6;
	public static final int styleIndex009 = 8;
	public static final int styleIndex010 = 16;
	public static final int styleIndex011 = 2;
	public static final int styleIndex012 = 7;
	public static final int styleIndex013 = 53;
	public static final int styleIndex014 = 1;
	public static final int styleIndex015 = 5;
	public static final int styleIndex016 = 6;
	public static final int styleIndex017 = 2;
	public static final int styleIndex018 = 2;
	public static final int styleIndex019 = 39;
	public static final int styleIndex020 = 5;
	public static final int styleIndex021 = 8;
	public static final int styleIndex022 = 7;
	/**
	 * Zero is in range for every array here, since the shortest arrays (styleIdSet10, 13, 25, 26
	 * and 31) still hold one entry each.
	 */
	public static final int styleIndex023 = 0;
	public static final int styleIndex024 = 2;
	public static final int styleIndex025 = 10;
	public static final int styleIndex026 = 1;
	public static final int styleIndex027 = 4;
	public static final int styleIndex028 = 15;
	public static final int styleIndex029 = 2;
	public static final int styleIndex030 = 3;
	/**
	 * 42 is one past the last position of styleIdSet05, which has 42 entries at positions 0 to 41.
	 * Of the arrays here, only styleIdSet32, with 65 entries, can be indexed by 42 or more.
	 */
	public static final int styleIndex031 = 42;
	public static final int styleIndex032 = 5;
	public static final int styleIndex033 = 15;
	public static final int styleIndex034 = 51;
	public static final int styleIndex035 = 2;
	public static final int styleIndex036 = 1;
	public static final int styleIndex037 = 2;
	public static final int styleIndex038 = 2;
	public static final int styleIndex039 = 49;
	public static final int styleIndex040 = 27;
	public static final int styleIndex041 = 1;
	public static final int styleIndex042 = 2;
	public static final int styleIndex043 = 0;
	public static final int styleIndex044 = 7;
	public static final int styleIndex045 = 0;
	public static final int styleIndex046 = 0;
	public static final int styleIndex047 = 4;
	public static final int styleIndex048 = 5;
	public static final int styleIndex049 = 1;
	public static final int styleIndex050 = 60;
	public static final int styleIndex051 = 4;
	public static final int styleIndex052 = 6;
	public static final int styleIndex053 = 6;
	public static final int styleIndex054 = 1;
	public static final int styleIndex055 = 5;
	public static final int styleIndex056 = 3;
	public static final int styleIndex057 = 3;
	public static final int styleIndex058 = 16;
	public static final int styleIndex059 = 8;
	public static final int styleIndex060 = 50;
	public static final int styleIndex061 = 2;
	public static final int styleIndex062 = 2;
	public static final int styleIndex063 = 1;
	public static final int styleIndex064 = 22;
	public static final int styleIndex065 = 31;
	public static final int styleIndex066 = 6;
	public static final int styleIndex067 = 24;
	public static final int styleIndex068 = 40;
	public static final int styleIndex069 = 33;
	public static final int styleIndex070 = 6;
	public static final int styleIndex071 = 40;
	public static final int styleIndex072 = 2;
	public static final int styleIndex073 = 9;
	public static final int styleIndex074 = 28;
	public static final int styleIndex075 = 0;
	public static final int styleIndex076 = 0;
	public static final int styleIndex077 = 0;
	public static final int styleIndex078 = 15;
	public static final int styleIndex079 = 7;
	public static final int styleIndex080 = 0;
	public static final int styleIndex081 = 7;
	public static final int styleIndex082 = 12;
	public static final int styleIndex083 = 1;
	public static final int styleIndex084 = 26;
	public static final int styleIndex085 = 14;
	public static final int styleIndex086 = 18;
	public static final int styleIndex087 = 0;
	public static final int styleIndex088 = 1;
	public static final int styleIndex089 = 4;
	/**
	 * 61, 62, 63 and 64 (styleIndex090, 119, 162 and 194) fall in the last four positions of
	 * styleIdSet32. Reading them against any other array here throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int styleIndex090 = 61;
	public static final int styleIndex091 = 39;
	public static final int styleIndex092 = 1;
	public static final int styleIndex093 = 12;
	public static final int styleIndex094 = 11;
	public static final int styleIndex095 = 31;
	public static final int styleIndex096 = 10;
	public static final int styleIndex097 = 14;
	public static final int styleIndex098 = 0;
	public static final int styleIndex099 = 16;
	public static final int styleIndex100 = 2;
	public static final int styleIndex101 = 5;
	public static final int styleIndex102 = 7;
	public static final int styleIndex103 = 0;
	public static final int styleIndex104 = 21;
	public static final int styleIndex105 = 1;
	public static final int styleIndex106 = 7;
	public static final int styleIndex107 = 58;
	public static final int styleIndex108 = 59;
	public static final int styleIndex109 = 10;
	public static final int styleIndex110 = 3;
	public static final int styleIndex111 = 16;
	public static final int styleIndex112 = 8;
	public static final int styleIndex113 = 1;
	public static final int styleIndex114 = 0;
	public static final int styleIndex115 = 9;
	public static final int styleIndex116 = 20;
	public static final int styleIndex117 = 25;
	public static final int styleIndex118 = 0;
	public static final int styleIndex119 = 62;
	public static final int styleIndex120 = 0;
	public static final int styleIndex121 = 2;
	public static final int styleIndex122 = 14;
	public static final int styleIndex123 = 8;
	public static final int styleIndex124 = 5;
	public static final int styleIndex125 = 21;
	public static final int styleIndex126 = 1;
	public static final int styleIndex127 = 14;
	public static final int styleIndex128 = 28;
	public static final int styleIndex129 = 11;
	public static final int styleIndex130 = 4;
	public static final int styleIndex131 = 2;
	public static final int styleIndex132 = 10;
	public static final int styleIndex133 = 3;
	public static final int styleIndex134 = 4;
	public static final int styleIndex135 = 0;
	public static final int styleIndex136 = 0;
	public static final int styleIndex137 = 38;
	public static final int styleIndex138 = 12;
	public static final int styleIndex139 = 7;
	public static final int styleIndex140 = 13;
	public static final int styleIndex141 = 6;
	public static final int styleIndex142 = 0;
	public static final int styleIndex143 = 3;
	public static final int styleIndex144 = 41;
	public static final int styleIndex145 = 2;
	public static final int styleIndex146 = 1;
	public static final int styleIndex147 = 30;
	public static final int styleIndex148 = 1;
	public static final int styleIndex149 = 1;
	public static final int styleIndex150 = 52;
	public static final int styleIndex151 = 3;
	public static final int styleIndex152 = 4;
	public static final int styleIndex153 = 5;
	public static final int styleIndex154 = 26;
	public static final int styleIndex155 = 47;
	public static final int styleIndex156 = 43;
	public static final int styleIndex157 = 13;
	public static final int styleIndex158 = 2;
	public static final int styleIndex159 = 3;
	public static final int styleIndex160 = 5;
	public static final int styleIndex161 = 5;
	public static final int styleIndex162 = 63;
	public static final int styleIndex163 = 27;
	public static final int styleIndex164 = 0;
	public static final int styleIndex165 = 10;
	public static final int styleIndex166 = 0;
	public static final int styleIndex167 = 13;
	public static final int styleIndex168 = 36;
	public static final int styleIndex169 = 4;
	public static final int styleIndex170 = 1;
	public static final int styleIndex171 = 4;
	public static final int styleIndex172 = 0;
	public static final int styleIndex173 = 34;
	public static final int styleIndex174 = 10;
	public static final int styleIndex175 = 14;
	public static final int styleIndex176 = 1;
	public static final int styleIndex177 = 9;
	public static final int styleIndex178 = 29;
	public static final int styleIndex179 = 1;
	public static final int styleIndex180 = 12;
	public static final int styleIndex181 = 9;
	public static final int styleIndex182 = 5;
	public static final int styleIndex183 = 11;
	public static final int styleIndex184 = 8;
	public static final int styleIndex185 = 9;
	public static final int styleIndex186 = 1;
	public static final int styleIndex187 = 0;
	public static final int styleIndex188 = 0;
	public static final int styleIndex189 = 32;
	public static final int styleIndex190 = 4;
	public static final int styleIndex191 = 0;
	public static final int styleIndex192 = 54;
	public static final int styleIndex193 = 34;
	/**
	 * 64 is the largest constant in the class and equals styleIdSet32.length - 1, that is 65 - 1.
	 * Adding entries to the end of that array keeps it in range, while removing its last entry
	 * would not.
	 */
	public static final int styleIndex194 = 64;
	public static final int styleIndex195 = 0;
	public static final int styleIndex196 = 30;
	public static final int styleIndex197 = 4;
	public static final int styleIndex198 = 3;
	public static final int styleIndex199 = 6;
	public static final int styleIndex200 = 3;
	public static final int styleIndex201 = 6;
	public static final int styleIndex202 = 0;
	public static final int styleIndex203 = 46;
	public static final int styleIndex204 = 17;
	public static final int styleIndex205 = 44;
	public static final int styleIndex206 = 3;
	public static final int styleIndex207 = 15;
	public static final int styleIndex208 = 57;
	public static final int styleIndex209 = 1;
	public static final int styleIndex210 = 32;
	public static final int styleIndex211 = 3;
	public static final int styleIndex212 = 1;
	public static final int styleIndex213 = 0;
	public static final int styleIndex214 = 9;
	public static final int styleIndex215 = 0;
	public static final int styleIndex216 = 0;
	public static final int styleIndex217 = 12;
	public static final int styleIndex218 = 17;
	public static final int styleIndex219 = 23;
	public static final int styleIndex220 = 6;
	public static final int styleIndex221 = 23;
	public static final int styleIndex222 = 41;
	public static final int styleIndex223 = 6;
	public static final int styleIndex224 = 6;
	public static final int styleIndex225 = 19;
	public static final int styleIndex226 = 24;
	public static final int styleIndex227 = 33;
	public static final int styleIndex228 = 48;
	public static final int styleIndex229 = 8;
	public static final int styleIndex230 = 9;
	public static final int styleIndex231 = 3;
	public static final int styleIndex232 = 0;
	public static final int styleIndex233 = 9;
	public static final int styleIndex234 = 1;
	public static final int styleIndex235 = 37;
	public static final int styleIndex236 = 7;
	public static final int styleIndex237 = 19;
	public static final int styleIndex238 = 35;
	public static final int styleIndex239 = 29;
	public static final int styleIndex240 = 1;
	public static final int styleIndex241 = 35;
	public static final int styleIndex242 = 2;
	public static final int styleIndex243 = 6;
	public static final int styleIndex244 = 5;
	public static final int styleIndex245 = 1;
	public static final int styleIndex246 = 0;
	public static final int styleIndex247 = 4;
	public static final int styleIndex248 = 0;
	public static final int styleIndex249 = 11;
	public static final int styleIndex250 = 36;
	public static final int styleIndex251 = 18;
	public static final int styleIndex252 = 25;
	public static final int styleIndex253 = 4;
	public static final int styleIndex254 = 8;
	public static final int styleIndex255 = 22;
	public static final int styleIndex256 = 2;
	public static final int styleIndex257 = 13;
	public static final int styleIndex258 = 37;
	public static final int styleIndex259 = 2;
	public static final int styleIndex260 = 20;
	public static final int styleIndex261 = 0;
	/**
	 * Last index constant. Any value added to this block must be below the length of the array it
	 * is read against, or the read throws at run time rather than at compile time.
	 */
	public static final int styleIndex262 = 1;
	
	/**
	 * Eight entries at positions 0 to 7. Inserting a value in the middle moves every later entry
	 * up one slot, so each index constant pointing past the insertion point would then read its
	 * neighbour.
	 */
	public static final int[] styleIdSet01 = {
		16842964,
		16843919,
		16844096,
		2130968931,
		2130968952,
		2130969168,
		2130969169,
		2130969493
	};
	
	/**
	 * Two entries, so only 0 and 1 are valid positions.
	 */
	public static final int[] styleIdSet02 = {
		2130969165,
		2130969166
	};
	
	/**
	 * Seven entries at positions 0 to 6; an index of 7, the value of styleIndex003, would already
	 * be one past the end.
	 */
	public static final int[] styleIdSet03 = {
		2130968644,
		2130968654,
		2130968656,
		2130969042,
		2130969242,
		2130969294,
		2130969681
	};
	
	/**
	 * 18 entries. The pair 2130969433, 2130969436 sits at positions 16 and 17 here, at 37 and 38
	 * in styleIdSet05 and at 0 and 1 in styleIdSet20, so the same id needs a different index in
	 * each array.
	 */
	public static final int[] styleIdSet04 = {
		16843039,
		16843840,
		2130968652,
		2130968687,
		2130968688,
		2130968689,
		2130968690,
		2130968691,
		2130968693,
		2130968694,
		2130968695,
		2130969015,
		2130969307,
		2130969309,
		2130969310,
		2130969313,
		2130969433,
		2130969436
	};
	
	/**
	 * 42 entries at positions 0 to 41, making it the second longest array. It opens with 16842804,
	 * which is also position 0 of styleIdSet22 and styleIdSet33.
	 */
	public static final int[] styleIdSet05 = {
		16842804,
		16842901,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130968743,
		2130968744,
		2130968747,
		2130968748,
		2130968750,
		2130968751,
		2130968752,
		2130968754,
		2130968755,
		2130968756,
		2130968757,
		2130968758,
		2130968759,
		2130968760,
		2130968765,
		2130968766,
		2130968767,
		2130968769,
		2130968777,
		2130968778,
		2130968779,
		2130968780,
		2130968781,
		2130968782,
		2130968783,
		2130968943,
		2130969026,
		2130969046,
		2130969050,
		2130969411,
		2130969433,
		2130969436,
		2130969445,
		2130969575,
		2130969579
	};
	
	/**
	 * Seven entries. It shares 2130969431 and 2130969464 with styleIdSet15, at positions 4 and 6
	 * here but 1 and 2 there.
	 */
	public static final int[] styleIdSet06 = {
		2130968742,
		2130968761,
		2130968762,
		2130968763,
		2130969431,
		2130969463,
		2130969464
	};
	
	/**
	 * Two entries, at positions 0 and 1.
	 */
	public static final int[] styleIdSet07 = {
		2130968773,
		2130968776
	};
	
	/**
	 * Three entries. The middle value, 2130969234, is also the only entry of styleIdSet25.
	 */
	public static final int[] styleIdSet08 = {
		2130968774,
		2130969234,
		2130969432
	};
	
	/**
	 * Two entries. The first value is the only entry of styleIdSet10, so index 0 reads the same id
	 * from either array, while index 1 exists only here.
	 */
	public static final int[] styleIdSet09 = {
		2130968685,
		2130968686
	};
	
	/**
	 * One entry, so only index 0 is valid.
	 */
	public static final int[] styleIdSet10 = {
		2130968685
	};
	
	/**
	 * Two entries, at positions 0 and 1.
	 */
	public static final int[] styleIdSet11 = {
		2130969084,
		2130969172
	};
	
	/**
	 * Three entries: two lower values followed by one higher value. Ascending order puts every
	 * lower value first in each array here.
	 */
	public static final int[] styleIdSet12 = {
		16843017,
		16843264,
		2130969012
	};
	
	/**
	 * One entry, so only index 0 is valid.
	 */
	public static final int[] styleIdSet13 = {
		16843296
	};
	
	/**
	 * 21 entries at positions 0 to 20. Positions 1 to 4 hold 16843191 to 16843194, which also open
	 * styleIdSet17 at positions 0 to 3, so for those four ids the index here is one larger than
	 * there.
	 */
	public static final int[] styleIdSet14 = {
		16842964,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130968652,
		2130968653,
		2130968844,
		2130968931,
		2130969045,
		2130969047,
		2130969048,
		2130969049,
		2130969051,
		2130969052,
		2130969411,
		2130969433,
		2130969436,
		2130969501,
		2130969502
	};
	
	/**
	 * Three entries. The last two values also appear in styleIdSet06.
	 */
	public static final int[] styleIdSet15 = {
		2130968741,
		2130969431,
		2130969464
	};
	
	/**
	 * Ten entries at positions 0 to 9. The last three are the consecutive values 2130969706 to
	 * 2130969708, at positions 7, 8 and 9.
	 */
	public static final int[] styleIdSet16 = {
		16843277,
		2130968868,
		2130968869,
		2130968870,
		2130968871,
		2130969292,
		2130969399,
		2130969706,
		2130969707,
		2130969708
	};
	
	/**
	 * Ten entries at positions 0 to 9, with four lower values ahead of six higher ones.
	 */
	public static final int[] styleIdSet17 = {
		16843191,
		16843192,
		16843193,
		16843194,
		2130969068,
		2130969077,
		2130969078,
		2130969085,
		2130969086,
		2130969090
	};
	
	/**
	 * Holds the same two values in the same order as styleIdSet19, but it is a separate array
	 * object, so a write to one leaves the other unchanged.
	 */
	public static final int[] styleIdSet18 = {
		2130968726,
		2130969677
	};
	
	/**
	 * Two entries matching styleIdSet18 position for position; index 0 or 1 reads the same id from
	 * either array.
	 */
	public static final int[] styleIdSet19 = {
		2130968726,
		2130969677
	};
	
	/**
	 * Two entries. This pair also appears inside four larger arrays, always side by side but at
	 * other positions.
	 */
	public static final int[] styleIdSet20 = {
		2130969433,
		2130969436
	};
	
	/**
	 * Three entries. It differs from styleIdSet22 only at position 0, so indices 1 and 2 read the
	 * same ids from either array.
	 */
	public static final int[] styleIdSet21 = {
		16843958,
		16844159,
		2130969171
	};
	
	/**
	 * Three entries. Position 0 holds the same value as position 0 of styleIdSet05 and
	 * styleIdSet33.
	 */
	public static final int[] styleIdSet22 = {
		16842804,
		16844159,
		2130969171
	};
	
	/**
	 * Two entries, at positions 0 and 1.
	 */
	public static final int[] styleIdSet23 = {
		2130968775,
		2130969093
	};
	
	/**
	 * Three entries, at positions 0 to 2.
	 */
	public static final int[] styleIdSet24 = {
		2130969286,
		2130969506,
		2130969603
	};
	
	/**
	 * One entry, the same value as position 1 of styleIdSet08.
	 */
	public static final int[] styleIdSet25 = {
		2130969234
	};
	
	/**
	 * One entry, so only index 0 is valid.
	 */
	public static final int[] styleIdSet26 = {
		2130968692
	};
	
	/**
	 * Ten entries running from 2130968839 to 2130968849 with 2130968844 absent. Value v sits at v
	 * - 2130968839 up to position 4 and at v - 2130968840 after the gap; for example, 2130968845
	 * is at 5.
	 */
	public static final int[] styleIdSet27 = {
		2130968839,
		2130968840,
		2130968841,
		2130968842,
		2130968843,
		2130968845,
		2130968846,
		2130968847,
		2130968848,
		2130968849
	};
	
	/**
	 * Eleven entries. The last four values match the last four of styleIdSet14, at positions 7 to
	 * 10 here and 17 to 20 there.
	 */
	public static final int[] styleIdSet28 = {
		2130968827,
		2130968828,
		2130968829,
		2130968830,
		2130968831,
		2130968832,
		2130968833,
		2130969433,
		2130969436,
		2130969501,
		2130969502
	};
	
	/**
	 * Eight entries. 16843039 at position 0 here is also at position 0 of styleIdSet04, position 4
	 * of styleIdSet05 and position 2 of styleIdSet32.
	 */
	public static final int[] styleIdSet29 = {
		16843039,
		2130968608,
		2130968624,
		2130968649,
		2130968652,
		2130968653,
		2130968931,
		2130969240
	};
	
	/**
	 * 16 entries at positions 0 to 15: twelve lower values followed by four higher ones.
	 */
	public static final int[] styleIdSet30 = {
		16842901,
		16842902,
		16842903,
		16842904,
		16842906,
		16842907,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		16844165,
		2130969000,
		2130969009,
		2130969550,
		2130969578
	};
	
	/**
	 * One entry, so only index 0 is valid.
	 */
	public static final int[] styleIdSet31 = {
		2130969576
	};
	
	/**
	 * 65 entries at positions 0 to 64, the longest array here and the only one that every index
	 * constant in the class fits. 2130969433 and 2130969436 sit at 55 and 56, and an insertion
	 * near the front would shift almost every position.
	 */
	public static final int[] styleIdSet32 = {
		16842766,
		16842906,
		16843039,
		16843071,
		16843088,
		2130968702,
		2130968703,
		2130968704,
		2130968705,
		2130968706,
		2130968707,
		2130968708,
		2130968709,
		2130968710,
		2130968711,
		2130968712,
		2130968850,
		2130968851,
		2130968852,
		2130968853,
		2130968854,
		2130968855,
		2130968935,
		2130968936,
		2130968937,
		2130968938,
		2130968939,
		2130968940,
		2130968944,
		2130968945,
		2130968946,
		2130968947,
		2130968948,
		2130968949,
		2130968950,
		2130968953,
		2130969021,
		2130969022,
		2130969023,
		2130969024,
		2130969031,
		2130969032,
		2130969033,
		2130969034,
		2130969318,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969362,
		2130969363,
		2130969364,
		2130969376,
		2130969377,
		2130969378,
		2130969433,
		2130969436,
		2130969481,
		2130969482,
		2130969483,
		2130969484,
		2130969485,
		2130969510,
		2130969511,
		2130969512
	};
	
	/**
	 * Three entries, the last array. Its first value is shared with position 0 of styleIdSet05 and
	 * styleIdSet22.
	 */
	public static final int[] styleIdSet33 = {
		16842804,
		2130968941,
		2130968942
	};
}
