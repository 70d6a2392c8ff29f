package com.lorderia.html;

import java.util.Vector;

/**
 * Finds the sections that lie between a pre and a post separator and replaces them by number. Each
 * found section keeps its start and end position, and later replacements are shifted by _offset.
 */
public class SnCmdParser {

  private String _expression;
  private char preSeperator;
  private char postSeperator;

  private int _curInd;
  private int _offset;
  private Vector _indexes;

  /** Constructor Takes expr and uses '[' and ']' as SNCMD seperators
   * */
  public SnCmdParser(String expr) {
	init(expr,'[',']');
  }

  /** Constructor Takes expr and pre post SNCMD seperators
   * */
  public SnCmdParser(String expr,char s1,char s8) {
	init(expr,s1,s8);
  }

  /**
   * Reset Any Prev data structures and initialize 
   * params to calculate parsing
   * @param expr expression to parse
   * @param s1 pre seperator
   * @param s8 post seperator
   */
  private void init(String expr,char s1,char s8) {
	preSeperator = s1;
	postSeperator = s8;
	_curInd = 0;
	_offset = 0;
	// Positions are counted in the trimmed text. A null expr throws NullPointerException here.
	_expression = expr.trim();
	_indexes = new Vector();
  }

  /** get whole expression
   * */
  public String getExpression() {
	return _expression;
  }

  /**
   * Advances to the next pre seperator
   * @return true if there is another SNCmd section
   */
  public boolean hasNext() {
	// This stops on a pre separator without passing it, so repeated calls stay at the same
	// section.
	while   (_curInd < _expression.length()
			 && _expression.charAt(_curInd) != preSeperator)
	  ++_curInd;
	if (_curInd  >= _expression.length())
	  return false;
	return true;
  }
  /**
   * get Next SNCmd and updates all position and index params 
   * @return the text between the seperators, or null if there is none
   */
  public String getNext() throws Exception {
	if (!hasNext())
	  return null;
	int start = _curInd;
	int end = ++_curInd;
	while   (end < _expression.length()   && _expression.charAt(end) != postSeperator)
	  ++end;
	// A section with no post separator throws. _curInd is already past its pre separator, so the
	// next hasNext resumes after it.
	if (end >= _expression.length())
	  throw new Exception("ERR - PARSING");
	// Positions are stored in pairs: section i (1-based) has its start at 2(i-1) and its end at
	// 2(i-1)+1.
	_indexes.addElement(new Integer(start));
	_indexes.addElement(new Integer(end));
	_curInd = end + 1;
	return _expression.substring(start + 1,end);
  }
  /**
   * replace the i-th parsed section (including seperators) with Val 
   * @return the updated expression
   */
  public String replaceWithValue(String Val, int i) {
	StringBuffer newExp = new StringBuffer(_expression.length() + Val.length());
	// _offset adds up the length changes of earlier replacements, so sections must be replaced in
	// increasing i. For example, in "[a] x [b]", replacing 1 with "my a" (0..2, +1) moves section
	// 2 from 6..8 to 7..9.
	int start = ((Integer)_indexes.elementAt((i - 1) * 2)).intValue() + _offset;
	int end = ((Integer)_indexes.elementAt((i - 1) * 2 + 1)).intValue() + _offset;
	newExp.append(_expression.substring(0,start));
	newExp.append(Val);
	newExp.append(_expression.substring(end + 1));
	_expression = newExp.toString();
	_offset += Val.length() - (end - start + 1);
	return _expression;
  }

  // Test
  public static void main(String s[]) {
	SnCmdParser sn = new SnCmdParser("print [a] and [b] and [c] and thats all ");
	while   (sn.hasNext()) {
	  try   {
		System.out.println(sn.getNext());
	  }
	  catch   (Exception e) {
		System.out.println(e.getMessage());
	  }
	}
	System.out.println(sn.replaceWithValue("my a",1));
	System.out.println(sn.replaceWithValue("my b",2));
	System.out.println(sn.replaceWithValue("my c",3));
  }
}
