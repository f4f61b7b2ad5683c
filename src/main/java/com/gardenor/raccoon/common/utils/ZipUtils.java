/*
 * Extracts zip archives into a folder and builds zip archives from a file or from chosen children
 * of a folder. unzip extracts every entry, notes each extracted file whose name ends in "zip", and
 * after the pass extracts each of those through unzipFile into a folder named after it. Both
 * extract methods pass each entry's target through checkEntryTarget before creating anything, copy
 * data in 1024-byte chunks, and turn an IOException into a new one whose message starts with
 * "解压失败". zip writes entries through zipFile, which recurses into folders to build slash-separated
 * entry names.
 */
package com.gardenor.raccoon.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils
{
	public static final String TAG = "ZipUtil";

    /**
     * 解压文件，该文件中包含很多压缩文件
     *
     * @param fileAbsolutePath 压缩文件路径，destAbsolutePath 解压缩到指定文件夹,
     * @return void 解压失败抛出异常
     */
	public static void unzip(String fileAbsolutePath, String destAbsolutePath) throws IOException{
        RaccoonLog.warnTagged(TAG, "！！！！解压文件 ！！！，文件路径 ： " +fileAbsolutePath);
        
		// Holds only the last path component of each nested archive; these are resolved against
		// destAbsolutePath later, so an archive extracted into a subfolder is looked for at the
		// top level.
		ArrayList<String> zipList = new ArrayList<String>();
		ZipFile zipFile = null;
		// 打开要解压的zip文件
        try {
            zipFile = new ZipFile(fileAbsolutePath);
            Enumeration enu = zipFile.entries();
            // 创建递归调用时的文件夹
            File file = new File(destAbsolutePath);
            // The result is ignored; an existing folder is fine, and a folder that cannot be made
            // surfaces later as a failure to open an output file.
            boolean b = file.mkdirs();

            // 遍历压缩包中的所有文件和文件夹
            while (enu.hasMoreElements()) {
            	ZipEntry zipEntry = (ZipEntry) enu.nextElement();
            	String name = zipEntry.getName();
                FileOutputStream out = null;
                InputStream in = null;
                try {
                    //判断是否是文件
                    if (zipEntry.isDirectory()) {
                        File file2 = new File(destAbsolutePath, name);
                        // Checked before mkdirs so an entry resolving outside the destination
                        // throws before anything is created.
                        checkEntryTarget(file, file2, name);
                        file2.mkdirs();
                    } else {
                        File tempFile = new File(destAbsolutePath, zipEntry.getName());
                        checkEntryTarget(file, tempFile, name);
                        File tempFile_par = tempFile.getParentFile();
                        tempFile_par.mkdirs();
                        if (tempFile.getName().endsWith("zip")) {
                            zipList.add(tempFile.getName());
                        }
                        in = zipFile.getInputStream(zipEntry);
                        out = new FileOutputStream(tempFile);
                        byte[] by = new byte[1024];
                        int c;
                        while ((c = in.read(by)) != -1) {
                            out.write(by, 0, c);
                        }
                        out.flush();
                    }
                } catch (IOException e) {
					e.printStackTrace();
					RaccoonLog.debugTagged(TAG, "解压文件 " + e.toString());
                    // This new exception is caught by the outer catch and wrapped again, so the
                    // caller's message carries the prefix twice.
                    throw new IOException("解压失败：" + e.toString());
                } finally {

                    // Streams are closed after every entry so handles do not pile up across the
                    // loop; close failures are ignored.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {

                        }

                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {

                        }
                    }
                }
            }

            // 解压包中包含的压缩文件
            if (zipList.size() > 0) {
                for (String fileName : zipList) {
                    String path = new File(destAbsolutePath, fileName).getPath();
                    // Strips the extension: "res.zip" gives "res"; a name without a dot, such as
                    // "datazip", loses its last three characters to give "data".
                    String name = fileName.lastIndexOf(".") >= 0
                            ? fileName.substring(0, fileName.lastIndexOf("."))
                            : fileName.substring(0, fileName.length() - 3);
                    // The name is joined to destAbsolutePath as plain text with no separator
                    // added: "/d/" plus "res" gives "/d/res".
                    unzipFile(path, destAbsolutePath + name);
                }
            }
        } catch (IOException e) {
			e.printStackTrace();
			throw new IOException("解压失败："+e.toString());
		}finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
					RaccoonLog.warnTagged("HomeEntranceFragment", "！！！！解压完成！！！！ ");
                } catch (IOException e) {

                }
            }
        }
    }
	
	/**
	 * 解压文件
	 *
	 * @param fileAbsolutePath 压缩文件路径，destAbsolutePath 解压缩到指定文件夹,
	 * @return void 解压失败抛出异常
	 */
	public static void unzipFile(String fileAbsolutePath, String destAbsolutePath) throws IOException{
        ZipFile zipFile = null;
		// 打开文件
		try {
			zipFile = new ZipFile(fileAbsolutePath);
			Enumeration enu = zipFile.entries();
			File file2 = new File(destAbsolutePath);
			// mkdir creates only the last path component, so the parent of destAbsolutePath must
			// already exist; a false result is ignored.
			boolean b = file2.mkdir();
			// 遍历压缩包中的所有文件和文件夹
			while (enu.hasMoreElements()) {
				
				ZipEntry zipEntry = (ZipEntry) enu.nextElement();

				String name = zipEntry.getName();
				FileOutputStream fos = null;
				InputStream is = null;
				File f1 = null;
				try {
					// 如果条目是文件夹
					if (zipEntry.isDirectory()) {
						name = zipEntry.getName();
						// Directory entry names end with "/", so dropping the last character turns
						// "img/" into "img".
						name = name.substring(0, name.length() - 1);
						f1 = new File(destAbsolutePath + File.separator + name);
						// The check uses the full entry name, not the trimmed one.
						checkEntryTarget(file2, f1, zipEntry.getName());
						f1.mkdirs(); // 创建文件夹
						
					} else { // 如果数据文件在二级目录，创建目录
						checkEntryTarget(file2, new File(destAbsolutePath + File.separator + name), name);
						// Parent folders are made for both backslash- and slash-separated names;
						// for "a/b/c.txt" the slash branch creates destAbsolutePath/a/b.
						int indexs = name.lastIndexOf("\\");
						if (indexs != -1) {
							new File(destAbsolutePath + File.separator + name.substring(0, indexs)).mkdirs();
						}
						indexs = name.lastIndexOf("/");
						if (indexs != -1) {
							new File(destAbsolutePath + File.separator + name.substring(0, indexs)).mkdirs();
						}
						f1 = new File(destAbsolutePath + File.separator + zipEntry.getName());// 不是文件夹
						is = zipFile.getInputStream(zipEntry);
						fos = new FileOutputStream(f1);
						int len = 0;
						byte[] buffer = new byte[1024];
						while ((len = is.read(buffer)) != -1) {
							fos.write(buffer, 0, len);
						}
						fos.flush();
					}
				
				} catch (IOException e) {
					e.printStackTrace();
					throw new IOException("解压失败："+e.toString());
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
						}
					}

					if(fos!=null){
						try {
							fos.close();
						} catch (IOException e) {
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new IOException("解压失败："+e.toString());
		}finally {
			if (zipFile != null) {
				try {
					zipFile.close();
					RaccoonLog.warnTagged("HomeEntranceFragment", "！！！！解压完成： ");
				} catch (IOException e) {

				}
			}
		}
    }

    /**
     * Canonical paths resolve ".." and symbolic links, and the target must equal destDir or lie
     * under it: with destDir "/d/out", "/d/out/../etc" becomes "/d/etc" and is rejected. Adding
     * the separator to the prefix stops "/d/out2/x" from matching "/d/out".
     */
    private static void checkEntryTarget(File destDir, File target, String entryName) throws IOException {
        String destPath = destDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = destPath.endsWith(File.separator) ? destPath : destPath + File.separator;
        if (!targetPath.equals(destPath) && !targetPath.startsWith(prefix)) {
            throw new IOException("压缩条目超出目标目录：" + entryName);
        }
    }

    /**
     * 压缩文件和文件夹
     *
     * @param zipFile 压缩生成的zip文件
     * @param sourceFile 要压缩的文件或文件夹
     * @param relativeName sourceFile为文件夹时，其中要压缩的文件名
     */
    public static void zip(File zipFile, File sourceFile, String[] relativeName)
            throws IOException {
        ZipOutputStream zipOutputSteam = null;
        try {
            zipOutputSteam = new ZipOutputStream(
                    new FileOutputStream(zipFile));
            // A plain file becomes one top-level entry and relativeName is not read; for a folder,
            // relativeName must be non-null and each named child is added without the folder's own
            // name in its entry path.
            if (sourceFile.isFile()) {
                zipFile(zipOutputSteam, sourceFile, "");
            } else {
                for (int i = 0; i < relativeName.length; i++) {
                    zipFile(zipOutputSteam, new File(sourceFile,
                            relativeName[i]), "");
                }
            }
        } catch (IOException e) {
            // An IOException is printed here and passed on to the caller.
            e.printStackTrace();
            throw e;
        } finally {
            if (zipOutputSteam != null) {
                try {
                    zipOutputSteam.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private static void zipFile(ZipOutputStream zipOutputSteam,
                                File sourceFile, String compressDirName) throws IOException {
        FileInputStream in = null;
        try {
            // A folder makes no entry of its own; each child recurses with the folder name and "/"
            // appended to the prefix, so folder "res" holding "img/a.png" under prefix "" yields
            // entry "res/img/a.png", and an empty folder adds nothing.
            if (sourceFile.isDirectory()) {
                File[] listFiles = sourceFile.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    zipFile(zipOutputSteam, listFiles[i], compressDirName
                            + sourceFile.getName() + "/");
                }
            } else {
                byte[] buffer = new byte[4096];
                int length = 0;
                in = new FileInputStream(sourceFile);
                ZipEntry zipEntry = new ZipEntry(compressDirName
                        + sourceFile.getName());
                zipOutputSteam.putNextEntry(zipEntry);
                while ((length = in.read(buffer)) != -1) {
                    zipOutputSteam.write(buffer, 0, length);
                }
                // Each entry is closed before the next putNextEntry; the stream itself is closed
                // by zip, not here.
                zipOutputSteam.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
