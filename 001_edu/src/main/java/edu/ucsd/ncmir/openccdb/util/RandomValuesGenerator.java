package edu.ucsd.ncmir.openccdb.util;

import java.math.BigInteger;
import java.security.SecureRandom;

//random strings for the upload sessions handed to the file upload tool
public class RandomValuesGenerator 
{
	private static SecureRandom random = new SecureRandom();
	
	public static String randomstring()
	{  return(new BigInteger(130, random).toString(32));  }
}
